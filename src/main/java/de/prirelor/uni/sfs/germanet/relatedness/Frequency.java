/*
 * Turns raw word-count lists into cumulative per-synset counts, and parses the resulting CSV back
 * for the relatedness measures. assignFrequencies first adds up each synset's own counts from
 * every list file in the directory. It then walks each synset's has_hyponym subtree, adding each
 * descendant once even when two routes reach it, and writes one line per synset. loadFreq reverses
 * that format into a map keyed by synset id. The output file sits in the same directory as the
 * lists, and the input loop skips it by name.
 */
package de.prirelor.uni.sfs.germanet.relatedness;

import de.prirelor.uni.sfs.germanet.api.ConRel;
import de.prirelor.uni.sfs.germanet.api.GermaNet;
import de.prirelor.uni.sfs.germanet.api.Synset;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Synset frequencies: computed from frequency lists into frequencies.csv, and read back from it.
 */
public class Frequency {

    /**
     * Reads every frequency list in the directory (a word and its count per line) and writes
     * frequencies.csv there: a line "synsetId,count" per synset, the count being that of its orth
     * forms plus those of every synset below it through has_hyponym, each counted once.
     */
    public static void assignFrequencies(String directory, GermaNet gnet) throws IOException {
        // Holds only the counts of words matched directly to a synset; the hyponym counts are
        // added in the second pass.
        Map<Synset, Long> ownCounts = new HashMap<Synset, Long>();
        File[] files = new File(directory).listFiles();
        // listFiles returns null when the path is not a directory or cannot be listed, and this
        // turns that case into an IOException.
        if (files == null) {
            throw new IOException(directory + " is not a readable directory");
        }
        for (File file : files) {
            // Skips subdirectories and the previous output, so a second run over the same
            // directory does not count an earlier frequencies.csv as a word list.
            if (!file.isFile() || file.getName().equals("frequencies.csv")) {
                continue;
            }
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                // Trimming first avoids an empty leading field. A blank line yields a single empty
                // field, which the length check drops.
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 2) {
                    continue;
                }
                // All fields but the last form the word, rejoined with single spaces, so multiword
                // entries survive: "Rote Bete 12" gives the word "Rote Bete" and the count 12.
                String word = String.join(" ", Arrays.copyOf(fields, fields.length - 1));
                // A non-numeric last field throws NumberFormatException and ends the run before
                // anything is written.
                long count = Long.parseLong(fields[fields.length - 1]);
                // An ambiguous word adds its full count to every synset that has it, so each sense
                // of a word gets the whole number.
                for (Synset synset : gnet.getSynsets(word)) {
                    Long before = ownCounts.get(synset);
                    ownCounts.put(synset, (before == null ? 0 : before) + count);
                }
            }
        }
        List<String> lines = new ArrayList<String>();
        for (Synset synset : gnet.getSynsets()) {
            long count = 0;
            // seen is new for each synset, so a descendant reachable through two hypernym routes
            // is counted once in this synset's sum.
            Set<Synset> seen = new HashSet<Synset>();
            Deque<Synset> todo = new ArrayDeque<Synset>();
            todo.push(synset);
            while (!todo.isEmpty()) {
                Synset current = todo.pop();
                if (seen.add(current)) {
                    Long own = ownCounts.get(current);
                    count += own == null ? 0 : own;
                    // Children are pushed without checking. Duplicates are dropped when popped by
                    // seen.add, which also ends the walk on any cycle.
                    todo.addAll(current.getRelatedSynsets(ConRel.has_hyponym));
                }
            }
            // Every synset gets a line, with 0 when nothing at or below it was counted.
            lines.add(synset.getId() + "," + count);
        }
        Files.write(new File(directory, "frequencies.csv").toPath(), lines, StandardCharsets.UTF_8);
    }

    /**
     * Reads a file written by assignFrequencies into counts keyed by synset id.
     */
    public static HashMap<String, Long> loadFreq(String file) throws IOException {
        HashMap<String, Long> frequencies = new HashMap<String, Long>();
        for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8)) {
            // Lines that do not split into exactly two fields, such as blank lines, are skipped. A
            // non-numeric count throws NumberFormatException, and a repeated id keeps its last
            // value.
            String[] fields = line.split(",");
            if (fields.length == 2) {
                frequencies.put(fields[0], Long.parseLong(fields[1].trim()));
            }
        }
        return frequencies;
    }
}
