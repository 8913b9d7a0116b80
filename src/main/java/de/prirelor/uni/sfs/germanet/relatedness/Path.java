/*
 * Enumerates every has_hypernym chain from a synset to a root once, at construction. Depth, the
 * shortest path and least common subsumers are all derived from that list. pathsToRoot recurses
 * upward and prepends the current synset to each returned chain, so every stored path starts at
 * the synset and ends at a root. getHypernymChains reduces the paths to the shortest prefix
 * reaching each ancestor, and getLeastCommonSubsumer joins two such maps on shared ancestors.
 * getPaths returns the stored list itself, so changes a caller makes to it change this Path.
 */
package de.prirelor.uni.sfs.germanet.relatedness;

import de.prirelor.uni.sfs.germanet.api.ConRel;
import de.prirelor.uni.sfs.germanet.api.Synset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hypernym paths of a synset: every chain of has_hypernym links from it up to a root.
 */
public class Path {
    private final Synset synset;
    private final List<List<Synset>> paths;

    /**
     * A null synset throws NullPointerException.
     */
    public Path(Synset synset) {
        this.synset = synset;
        this.paths = pathsToRoot(synset);
    }

    /**
     * Yields one path per distinct route to a root. Each call builds new lists, so prepending to
     * one path never alters another.
     */
    private static List<List<Synset>> pathsToRoot(Synset synset) {
        List<List<Synset>> result = new ArrayList<List<Synset>>();
        for (Synset hypernym : synset.getRelatedSynsets(ConRel.has_hypernym)) {
            for (List<Synset> upper : pathsToRoot(hypernym)) {
                // Prepending puts this synset first, so once the recursion unwinds every path runs
                // from the original synset up to its root.
                upper.add(0, synset);
                result.add(upper);
            }
        }
        // Only a synset without hypernyms gets here with an empty result, and it becomes a
        // one-element path of its own.
        if (result.isEmpty()) {
            List<Synset> root = new ArrayList<Synset>();
            root.add(synset);
            result.add(root);
        }
        return result;
    }

    public Synset getSynset() {
        return synset;
    }

    /**
     * Every path, each starting at this synset and ending at a root.
     */
    public List<List<Synset>> getPaths() {
        return paths;
    }

    /**
     * The first of the shortest paths to a root.
     */
    public List<Synset> getShortestPath() {
        // paths is never empty, since pathsToRoot always returns at least one path. The strict
        // comparison keeps the earliest of several equally short paths.
        List<Synset> shortest = paths.get(0);
        for (List<Synset> path : paths) {
            if (path.size() < shortest.size()) {
                shortest = path;
            }
        }
        return shortest;
    }

    /**
     * The number of links on the shortest path to the root; the root itself has 0.
     */
    public int getDepth() {
        // A shortest path of five synsets has four links, so it gives depth 4.
        return getShortestPath().size() - 1;
    }

    /**
     * For this synset and each of its hypernyms, the shortest chain from this synset up to it.
     */
    public Map<Synset, List<Synset>> getHypernymChains() {
        // Insertion order follows the paths, so least common subsumer ties later come out in that
        // order.
        Map<Synset, List<Synset>> chains = new LinkedHashMap<Synset, List<Synset>>();
        for (List<Synset> path : paths) {
            for (int i = 0; i < path.size(); i++) {
                List<Synset> chain = chains.get(path.get(i));
                // Position i on a path is i links up. A later path replaces the chain only when it
                // reaches the same synset in fewer links, so equal lengths keep the first path's
                // chain.
                if (chain == null || chain.size() > i + 1) {
                    // subList is a view into the stored path, not a copy; ShowPath copies it
                    // before appending.
                    chains.put(path.get(i), path.subList(0, i + 1));
                }
            }
        }
        return chains;
    }

    /**
     * The common hypernyms (a synset counting as its own) with the fewest links from both synsets,
     * each with that number of links as index; empty when there is no common hypernym.
     */
    public ArrayList<PathNode> getLeastCommonSubsumer(Path other) {
        Map<Synset, List<Synset>> otherChains = other.getHypernymChains();
        ArrayList<PathNode> subsumers = new ArrayList<PathNode>();
        for (Map.Entry<Synset, List<Synset>> entry : getHypernymChains().entrySet()) {
            List<Synset> otherChain = otherChains.get(entry.getKey());
            if (otherChain == null) {
                continue;
            }
            // Links up from this synset plus links up from the other. Holz and Ast each reach s9
            // in one link, so the distance is 2.
            int distance = entry.getValue().size() - 1 + otherChain.size() - 1;
            // A smaller distance discards the farther candidates, an equal one is appended and a
            // larger one is ignored. The list thus holds every tie at the minimum, in this
            // synset's chain order.
            if (!subsumers.isEmpty() && distance < subsumers.get(0).index) {
                subsumers.clear();
            }
            if (subsumers.isEmpty() || distance == subsumers.get(0).index) {
                subsumers.add(new PathNode(entry.getKey(), distance));
            }
        }
        return subsumers;
    }
}
