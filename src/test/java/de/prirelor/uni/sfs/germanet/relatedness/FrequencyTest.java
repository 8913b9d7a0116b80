/*
 * Checks assignFrequencies against the stub GermaNet and a stub corpus copied into a temporary
 * folder. It covers hyponym accumulation, a synset below another through two routes, and an
 * ambiguous word. Running it twice over the same folder confirms the earlier frequencies.csv
 * leaves the result unchanged.
 */
package de.prirelor.uni.sfs.germanet.relatedness;

import static org.junit.Assert.assertEquals;

import de.prirelor.uni.sfs.germanet.api.GermaNet;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FrequencyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void synsetCountsAddTheirWordsAndEverySynsetBelowOnce() throws Exception {
        File directory = folder.getRoot();
        Files.copy(Paths.get("stubs/frequencies/corpus.txt"), directory.toPath().resolve("corpus.txt"));
        GermaNet gnet = new GermaNet("stubs/germanet", true);
        Frequency.assignFrequencies(directory.getPath(), gnet);
        // A second run passes over the frequencies.csv of the first.
        Frequency.assignFrequencies(directory.getPath(), gnet);

        HashMap<String, Long> counts = Frequency.loadFreq(new File(directory, "frequencies.csv").getPath());
        // One line per synset, including synsets whose count is 0.
        assertEquals(gnet.getSynsets().size(), counts.size());
        // Hund and Köter 155, Katze 110, Haustier 30, Tier 120: Hund lies below Tier twice.
        assertEquals(Long.valueOf(155), counts.get("s5"));
        // 155 + 110 + 30 + 120 = 415, with Hund added once despite its two routes up to Tier.
        assertEquals(Long.valueOf(415), counts.get("s3"));
        // Bank counts for the bench and the money institute.
        assertEquals(Long.valueOf(90), counts.get("s14"));
        assertEquals(Long.valueOf(100), counts.get("s18"));
    }
}
