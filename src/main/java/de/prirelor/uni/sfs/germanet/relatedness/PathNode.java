/*
 * Plain mutable pair of a synset and an integer; Path fills index with the total link count to a
 * least common subsumer.
 */
package de.prirelor.uni.sfs.germanet.relatedness;

import de.prirelor.uni.sfs.germanet.api.Synset;

/**
 * A synset together with a number, such as a least common subsumer and its path distance.
 */
public class PathNode {
    public Synset synset;
    public int index;

    public PathNode(Synset synset, int index) {
        this.synset = synset;
        this.index = index;
    }
}
