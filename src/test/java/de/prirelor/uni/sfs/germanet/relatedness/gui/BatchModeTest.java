/*
 * Runs MainFrame.main with five arguments — GermaNet directory, frequency directory, pair file,
 * output file and a part-of-speech flag, -N here — and checks the saved CSV line by line. The
 * frequency directory holds only the stub corpus.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BatchModeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fiveArgumentsSaveEveryMeasureForThePartOfSpeech() throws Exception {
        File frequencyDirectory = folder.newFolder("frequencies");
        Files.copy(Paths.get("stubs/frequencies/corpus.txt"), frequencyDirectory.toPath().resolve("corpus.txt"));
        File output = new File(folder.getRoot(), "result.txt");

        MainFrame.main(new String[] {"stubs/germanet", frequencyDirectory.getPath(), "stubs/pairs.txt", output.getPath(), "-N"});

        List<String> rows = Files.readAllLines(output.toPath(), StandardCharsets.UTF_8);
        // Every measure appears in Relatedness.MEASURES order, after the two word columns.
        assertEquals("Word1,Word2,Hirst and StOnge,Jiang and Conrath,Leacock and Chodorow,Lesk,Resnik,Wu and Palmer,Lin,Path", rows.get(0));
        // The Hirst and StOnge value prints through Double.toString, giving 5.0.
        assertTrue(rows.get(1), rows.get(1).startsWith("Hund,Katze,5.0,"));
        // A full row: two words plus eight measure values.
        assertEquals(10, rows.get(3).split(",").length);
        // Under -N, laufen has no synset of the chosen part of speech, so it is reported and no
        // values follow.
        assertEquals("laufen,gehen,laufen not found", rows.get(4));
        assertEquals("groß,klein,groß not found", rows.get(5));
        // Only the second word is missing, so it is the one reported.
        assertEquals("Hund,Einhorn,Einhorn not found", rows.get(6));
    }
}
