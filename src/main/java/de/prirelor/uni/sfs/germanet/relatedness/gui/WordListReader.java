/*
 * Reads a pair file whole as UTF-8 and splits each line into words for batch relatedness runs. The
 * file is fixed at construction and read again on every getWords call. A read failure is logged
 * and yields an empty list, since readAllLines fails before any line is added.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads a list of word pairs: the words of a line are separated by tabs, spaces, commas or
 * semicolons.
 */
public class WordListReader {
    private final File file;

    public WordListReader(File file) {
        this.file = file;
    }

    /**
     * The words of every line that holds at least two; empty when the file cannot be read.
     */
    public List<List<String>> getWords() {
        List<List<String>> wordList = new ArrayList<List<String>>();
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                List<String> words = new ArrayList<String>();
                // A run of separators counts as one, so "Hund, Katze" gives two words. A leading
                // separator leaves an empty first token, dropped below.
                for (String word : line.split("[\\t ,;]+")) {
                    if (!word.isEmpty()) {
                        words.add(word);
                    }
                }
                // Blank and one-word lines are skipped. Longer lines keep all their words, though
                // the output methods use only the first two.
                if (words.size() >= 2) {
                    wordList.add(words);
                }
            }
        } catch (IOException ex) {
            // Logged at SEVERE with no message; callers see the same empty list as for a file with
            // no pairs.
            Logger.getLogger(WordListReader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return wordList;
    }
}
