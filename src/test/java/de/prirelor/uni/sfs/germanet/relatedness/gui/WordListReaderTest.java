/*
 * Checks how WordListReader splits a word-list file: each test names a file in a fresh temporary
 * folder and compares getWords with the expected lists.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WordListReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void linesOfTwoOrMoreWordsAreReadWhateverTheSeparator() throws Exception {
        File file = folder.newFile("pairs.txt");
        Files.write(file.toPath(), Arrays.asList("Hund\tKatze", "Bank;Stuhl", "", "Einhorn", " Baum, Ast ,Zweig"), StandardCharsets.UTF_8);
        List<List<String>> words = new WordListReader(file).getWords();
        // Tab, semicolon and comma all separate words, and spaces around the words are trimmed;
        // the empty line and the single word Einhorn give no entry.
        assertEquals(Arrays.asList(Arrays.asList("Hund", "Katze"), Arrays.asList("Bank", "Stuhl"), Arrays.asList("Baum", "Ast", "Zweig")), words);
    }

    @Test
    public void aFileThatCannotBeReadGivesNoWords() {
        // A missing file gives an empty list rather than an exception.
        assertTrue(new WordListReader(new File(folder.getRoot(), "missing.txt")).getWords().isEmpty());
    }
}
