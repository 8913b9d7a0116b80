/*
 * Formats relatedness results as plain text for display or as CSV for batch output. Each public
 * method builds a new Relatedness from the given net and counts. Each also expands "All Measures"
 * into every name of Relatedness.MEASURES, in that order. resultAllSynsets lists every synset pair
 * with one line per measure. resultforWordList looks the words up and keeps only synsets of the
 * chosen part of speech. For each measure it reports the maximum over all synset pairs of a word
 * pair.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import de.prirelor.uni.sfs.germanet.api.GermaNet;
import de.prirelor.uni.sfs.germanet.api.Synset;
import de.prirelor.uni.sfs.germanet.relatedness.Relatedness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The text that the main window and batch mode show or save for the relatedness measures.
 */
public class RelatednessMeasureOutput {
    /**
     * Word categories by part-of-speech index: 0 all, 1 nouns, 2 adjectives, 3 verbs.
     */
    private static final String[] CATEGORIES = {null, "nomen", "adj", "verben"};

    /**
     * For every pair of the two lists, both synsets and a line "label: value" a measure.
     */
    public static String resultAllSynsets(List<Synset> synsets1, List<Synset> synsets2, String measure, GermaNet gnet, HashMap<String, Long> frequencies) {
        // The constructor scans the whole net, so it runs once per call, not once per pair.
        Relatedness relatedness = new Relatedness(gnet, frequencies);
        StringBuilder output = new StringBuilder();
        for (Synset synset1 : synsets1) {
            for (Synset synset2 : synsets2) {
                output.append(SynsetListRenderer.text(synset1)).append(" and ").append(SynsetListRenderer.text(synset2)).append("\n");
                for (String label : measures(measure)) {
                    output.append(label).append(": ").append(relatedness.relatedness(label, synset1, synset2)).append("\n");
                }
                output.append("\n");
            }
        }
        return output.toString();
    }

    /**
     * CSV text: a header, then a row a pair with the two words and, per measure, the greatest
     * relatedness over the pair's synsets of the part of speech posIndex, or which word was not
     * found. csvIndex 0, comma-separated, is the only layout.
     */
    public static String resultforWordList(List<List<String>> wordList, String measure, GermaNet gnet, HashMap<String, Long> frequencies, Integer posIndex, Integer csvIndex) {
        Relatedness relatedness = new Relatedness(gnet, frequencies);
        String[] labels = measures(measure);
        StringBuilder csv = new StringBuilder("Word1,Word2");
        for (String label : labels) {
            csv.append(",").append(label);
        }
        for (List<String> pair : wordList) {
            // Only the first two words of a pair are used. posIndex is unboxed here, so a null
            // throws NullPointerException.
            List<Synset> synsets1 = synsets(gnet, pair.get(0), posIndex);
            List<Synset> synsets2 = synsets(gnet, pair.get(1), posIndex);
            csv.append("\n").append(pair.get(0)).append(",").append(pair.get(1));
            // Only the first missing word is reported and the measure columns are left out, so the
            // row has three fields, as in "Hund,Einhorn,Einhorn not found".
            if (synsets1.isEmpty()) {
                csv.append(",").append(pair.get(0)).append(" not found");
            } else if (synsets2.isEmpty()) {
                csv.append(",").append(pair.get(1)).append(" not found");
            } else {
                for (String label : labels) {
                    // Both lists are non-empty here, so at least one value replaces negative
                    // infinity; doubles print through Double.toString, as in 5.0.
                    double best = Double.NEGATIVE_INFINITY;
                    for (Synset synset1 : synsets1) {
                        for (Synset synset2 : synsets2) {
                            best = Math.max(best, relatedness.relatedness(label, synset1, synset2));
                        }
                    }
                    csv.append(",").append(best);
                }
            }
        }
        return csv.toString();
    }

    private static String[] measures(String measure) {
        // An exact match on "All Measures" selects every measure; any other string is passed on as
        // one measure name.
        return measure.equals("All Measures") ? Relatedness.MEASURES : new String[] {measure};
    }

    private static List<Synset> synsets(GermaNet gnet, String word, int posIndex) {
        List<Synset> synsets = new ArrayList<Synset>();
        for (Synset synset : gnet.getSynsets(word)) {
            // The category must equal the table entry exactly.
            if (posIndex == 0 || synset.getWordCategory().equals(CATEGORIES[posIndex])) {
                synsets.add(synset);
            }
        }
        return synsets;
    }
}
