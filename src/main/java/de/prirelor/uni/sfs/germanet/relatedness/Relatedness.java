/*
 * Computes eight relatedness scores for a synset pair from GermaNet structure and the cumulative
 * counts that Frequency writes. The constructor scans every synset once. It records the greatest
 * depth, which Leacock and Chodorow uses, and the largest count among depth-0 synsets, which is
 * the denominator of information content. relatedness hands Hirst and StOnge and Lesk to their own
 * graph and gloss routines. For the other measures it builds both hypernym paths, takes the least
 * common subsumers and keeps the best value over them. Nothing changes after construction, so one
 * instance serves any number of pairs.
 */
package de.prirelor.uni.sfs.germanet.relatedness;

import de.prirelor.uni.sfs.germanet.api.ConRel;
import de.prirelor.uni.sfs.germanet.api.GermaNet;
import de.prirelor.uni.sfs.germanet.api.Synset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The relatedness measures over one GermaNet and its synset frequencies. Higher values mean more
 * related; synsets with no common hypernym give 0 in the path and information-content measures.
 */
public class Relatedness {
    /**
     * The measure names, as the labels of the main window's measure box.
     */
    public static final String[] MEASURES = {"Hirst and StOnge", "Jiang and Conrath", "Leacock and Chodorow", "Lesk", "Resnik", "Wu and Palmer", "Lin", "Path"};

    /**
     * The base score: an identical pair gets twice it, 16, and every link or change of direction
     * subtracts from it.
     */
    private static final int HSO_C = 8;
    private static final int HSO_K = 1;
    /**
     * Total links allowed on the up-then-down route; the downward search gets whatever the upward
     * one left unused.
     */
    private static final int HSO_MAX_LINKS = 5;
    /**
     * UPWARD and DOWNWARD pair each relation with its inverse in the same position, so a route
     * climbs by one set and descends by the other.
     */
    private static final ConRel[] UPWARD = {ConRel.has_hypernym, ConRel.has_member_holonym, ConRel.has_component_holonym, ConRel.has_portion_holonym, ConRel.has_substance_holonym};
    private static final ConRel[] DOWNWARD = {ConRel.has_hyponym, ConRel.has_member_meronym, ConRel.has_component_meronym, ConRel.has_portion_meronym, ConRel.has_substance_meronym};

    /**
     * Keyed by synset id, as loadFreq returns it; an id that is missing counts as 0.
     */
    private final HashMap<String, Long> frequencies;
    private int maxDepth = 0;
    private long rootCount = 0;

    public Relatedness(GermaNet gnet, HashMap<String, Long> frequencies) {
        this.frequencies = frequencies;
        // Builds a full Path for every synset, so construction cost grows with the number of
        // hypernym routes in the whole net.
        for (Synset synset : gnet.getSynsets()) {
            int depth = new Path(synset).getDepth();
            maxDepth = Math.max(maxDepth, depth);
            if (depth == 0) {
                // With several roots, the largest root count is used. If no root has a count,
                // rootCount stays 0 and every uncounted synset gets information content -ln(1) =
                // 0.
                rootCount = Math.max(rootCount, count(synset));
            }
        }
    }

    /**
     * The relatedness of two synsets by the measure of that name.
     */
    public double relatedness(String measure, Synset s1, Synset s2) {
        if (measure.equals("Hirst and StOnge")) {
            return hirstStOnge(s1, s2);
        } else if (measure.equals("Lesk")) {
            return lesk(s1, s2);
        }
        Path path1 = new Path(s1);
        Path path2 = new Path(s2);
        // best starts at 0 and the loop below does not run without a least common subsumer, so
        // such pairs score 0. Any negative value is also raised to 0.
        double best = 0;
        // Of several least common subsumers, the one that gives the highest value counts.
        for (PathNode lcs : path1.getLeastCommonSubsumer(path2)) {
            double value;
            if (measure.equals("Path")) {
                // index counts links, so identical synsets give 1/(0+1) = 1 and two synsets two
                // links apart give 1/3.
                value = 1.0 / (lcs.index + 1);
            } else if (measure.equals("Wu and Palmer")) {
                // Adding 1 turns depths into node counts: a subsumer at depth 3 and two synsets at
                // depth 4 give 2*4/10 = 0.8. The subsumer's depth is its own shortest path, not
                // the route through which it was found.
                value = 2.0 * (new Path(lcs.synset).getDepth() + 1) / (path1.getDepth() + 1 + path2.getDepth() + 1);
            } else if (measure.equals("Leacock and Chodorow")) {
                // With two links and maxDepth 4 this gives -ln(3/10), about 1.20.
                value = -Math.log((lcs.index + 1.0) / (2.0 * (maxDepth + 1)));
            } else if (measure.equals("Resnik")) {
                value = ic(lcs.synset);
            } else if (measure.equals("Lin")) {
                double divisor = ic(s1) + ic(s2);
                // The divisor is 0 only when both synsets have the root's information content of
                // 0, and then the value is 0.
                value = divisor == 0 ? 0 : 2 * ic(lcs.synset) / divisor;
            } else if (measure.equals("Jiang and Conrath")) {
                // In double arithmetic, a pair whose information contents cancel, such as a synset
                // with itself, gives positive infinity.
                value = 1 / (ic(s1) + ic(s2) - 2 * ic(lcs.synset));
            } else {
                // This is reached only inside the loop, so a pair without a common hypernym
                // returns 0 for any name.
                throw new IllegalArgumentException("Unknown measure: " + measure);
            }
            best = Math.max(best, value);
        }
        return best;
    }

    private long count(Synset synset) {
        Long count = frequencies.get(synset.getId());
        return count == null ? 0 : count;
    }

    /**
     * Information content: -ln((count(s) + 1) / (count(root) + 1)).
     */
    private double ic(Synset synset) {
        // The +1 on both sides keeps the logarithm finite for uncounted synsets. A count of 9
        // under a root count of 99 gives -ln(10/100), about 2.30, and the root itself gives 0.
        return -Math.log((count(synset) + 1.0) / (rootCount + 1.0));
    }

    /**
     * 2C for the same synset; else C - links - K * changes of direction for the best path of at
     * most five links that goes up (hypernyms, holonyms), then down (hyponyms, meronyms); else 0.
     */
    private double hirstStOnge(Synset s1, Synset s2) {
        // Compared by reference, so only the same Synset object counts as the same synset.
        if (s1 == s2) {
            return 2 * HSO_C;
        }
        int best = 0;
        // Every synset reachable upward is tried as the turning point, s1 itself included with 0
        // links.
        for (Map.Entry<Synset, Integer> up : reach(s1, UPWARD, HSO_MAX_LINKS).entrySet()) {
            // The downward budget is what remains of the five links, so up plus down never exceeds
            // HSO_MAX_LINKS.
            Integer down = reach(up.getKey(), DOWNWARD, HSO_MAX_LINKS - up.getValue()).get(s2);
            if (down != null) {
                // A route turns at most once, so it has one change when it has both an up and a
                // down part. Four links with a turn score 8 - 4 - 1 = 3.
                int changes = up.getValue() > 0 && down > 0 ? 1 : 0;
                best = Math.max(best, HSO_C - up.getValue() - down - HSO_K * changes);
            }
        }
        return best;
    }

    /**
     * The synsets reachable from start through the relations in at most maxLinks links, each with
     * its fewest links; start itself with 0.
     */
    private static Map<Synset, Integer> reach(Synset start, ConRel[] relations, int maxLinks) {
        // Breadth-first search, so the first time a synset is reached is by its fewest links.
        // Later reaches are ignored, which also stops cycles.
        Map<Synset, Integer> links = new LinkedHashMap<Synset, Integer>();
        links.put(start, 0);
        List<Synset> layer = new ArrayList<Synset>();
        layer.add(start);
        for (int distance = 1; distance <= maxLinks; distance++) {
            List<Synset> next = new ArrayList<Synset>();
            for (Synset synset : layer) {
                for (ConRel relation : relations) {
                    for (Synset related : synset.getRelatedSynsets(relation)) {
                        if (!links.containsKey(related)) {
                            links.put(related, distance);
                            next.add(related);
                        }
                    }
                }
            }
            layer = next;
        }
        return links;
    }

    /**
     * The number of distinct words that the glosses of the two synsets share.
     */
    private static double lesk(Synset s1, Synset s2) {
        // gloss builds a new set each call, so retainAll changes nothing shared.
        Set<String> shared = gloss(s1);
        shared.retainAll(gloss(s2));
        return shared.size();
    }

    /**
     * The lower-cased words of the paraphrase and orth forms of the synset and the orth forms of
     * its direct hypernyms and hyponyms.
     */
    private static Set<String> gloss(Synset synset) {
        StringBuilder text = new StringBuilder(synset.getParaphrase());
        List<Synset> neighbours = new ArrayList<Synset>();
        neighbours.add(synset);
        neighbours.addAll(synset.getRelatedSynsets(ConRel.has_hypernym));
        neighbours.addAll(synset.getRelatedSynsets(ConRel.has_hyponym));
        for (Synset neighbour : neighbours) {
            for (String orthForm : neighbour.getAllOrthForms()) {
                text.append(' ').append(orthForm);
            }
        }
        Set<String> words = new HashSet<String>();
        // Splits on runs of characters that are neither letters nor digits, so umlauts and ß stay
        // inside words. Lower-casing uses German rules.
        for (String word : text.toString().toLowerCase(Locale.GERMAN).split("[^\\p{L}\\p{N}]+")) {
            // A leading separator yields an empty first token, dropped here.
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
