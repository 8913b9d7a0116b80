/*
 * Builds counts from the stub corpus once per class, then checks each measure against its formula
 * using hand-counted depths and links for known pairs. The ic helper repeats the
 * information-content formula with s0 as the root, so Resnik, Lin and Jiang and Conrath are
 * checked against an independent computation. A separate two-root net built from inline XML
 * confirms that every measure gives 0 without a common hypernym.
 */
package de.prirelor.uni.sfs.germanet.relatedness;

import static de.prirelor.uni.sfs.germanet.relatedness.PathTest.synset;
import static org.junit.Assert.assertEquals;

import de.prirelor.uni.sfs.germanet.api.GermaNet;
import de.prirelor.uni.sfs.germanet.api.Synset;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RelatednessTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static GermaNet gnet;
    private static HashMap<String, Long> counts;
    private static Relatedness relatedness;

    @BeforeClass
    public static void load() throws Exception {
        gnet = new GermaNet("stubs/germanet", true);
        Files.copy(Paths.get("stubs/frequencies/corpus.txt"), folder.getRoot().toPath().resolve("corpus.txt"));
        Frequency.assignFrequencies(folder.getRoot().getPath(), gnet);
        counts = Frequency.loadFreq(new File(folder.getRoot(), "frequencies.csv").getPath());
        relatedness = new Relatedness(gnet, counts);
    }

    private static double ic(String id) {
        // Matches Relatedness only while s0 is the root whose count Relatedness uses.
        return -Math.log((counts.get(id) + 1.0) / (counts.get("s0") + 1.0));
    }

    @Test
    public void pathAndInformationContentMeasuresFollowTheirFormulas() {
        // Hund (depth 4) and Katze (depth 4) meet at Tier (depth 3), two links apart; the deepest
        // synset has depth 4.
        Synset hund = synset(gnet, "s5", "Hund");
        Synset katze = synset(gnet, "s6", "Katze");
        // Two links give 1/(2+1).
        assertEquals(1.0 / 3, relatedness.relatedness("Path", hund, katze), 1e-12);
        // (3+1)*2 over (4+1)+(4+1) gives 8/10.
        assertEquals(2.0 * 4 / 10, relatedness.relatedness("Wu and Palmer", hund, katze), 1e-12);
        // (2+1) over 2*(4+1) gives 3/10.
        assertEquals(-Math.log(3.0 / 10), relatedness.relatedness("Leacock and Chodorow", hund, katze), 1e-12);
        assertEquals(ic("s3"), relatedness.relatedness("Resnik", hund, katze), 1e-12);
        assertEquals(2 * ic("s3") / (ic("s5") + ic("s6")), relatedness.relatedness("Lin", hund, katze), 1e-12);
        assertEquals(1 / (ic("s5") + ic("s6") - 2 * ic("s3")), relatedness.relatedness("Jiang and Conrath", hund, katze), 1e-12);
    }

    @Test
    public void hirstStOngeGoesUpThenDownInAtMostFiveLinks() {
        Synset baum = synset(gnet, "s8", "Baum");
        // An identical pair gets 2 * HSO_C.
        assertEquals(16, relatedness.relatedness("Hirst and StOnge", baum, baum), 0);
        // Down through the component meronym, no change of direction.
        assertEquals(7, relatedness.relatedness("Hirst and StOnge", baum, synset(gnet, "s10", "Ast")), 0);
        // Bank up to Gruppe, down to Rudel and its member Hund: four links, one change.
        assertEquals(3, relatedness.relatedness("Hirst and StOnge", synset(gnet, "s18", "Bank"), synset(gnet, "s5", "Hund")), 0);
        // Down to Ast and up to Pflanzenteil is not allowed; up to Objekt and down is.
        assertEquals(3, relatedness.relatedness("Hirst and StOnge", baum, synset(gnet, "s9", "Pflanzenteil")), 0);
        // schnell to Katze takes six links.
        assertEquals(0, relatedness.relatedness("Hirst and StOnge", synset(gnet, "s28", "schnell"), synset(gnet, "s6", "Katze")), 0);
    }

    @Test
    public void leskCountsTheWordsTheGlossesShare() {
        // "ein Tier, das bellt" and "ein Tier, das miaut": ein, tier, das.
        assertEquals(3, relatedness.relatedness("Lesk", synset(gnet, "s5", "Hund"), synset(gnet, "s6", "Katze")), 0);
    }

    @Test
    public void synsetsWithoutCommonHypernymAreUnrelated() throws Exception {
        File directory = folder.newFolder("two roots");
        // Two synsets with no relations, so each is a root of its own.
        Files.write(new File(directory, "synsets.xml").toPath(), Arrays.asList("<synsets>",
                "<synset id=\"a\" category=\"nomen\"><lexUnit><orthForm>Alpha</orthForm></lexUnit></synset>",
                "<synset id=\"b\" category=\"nomen\"><lexUnit><orthForm>Beta</orthForm></lexUnit></synset>",
                "</synsets>"), StandardCharsets.UTF_8);
        GermaNet twoRoots = new GermaNet(directory.getPath(), false);
        // Empty counts leave rootCount at 0. There is no subsumer, so the measure loop never runs
        // and even Jiang and Conrath returns 0.
        Relatedness unrelated = new Relatedness(twoRoots, new HashMap<String, Long>());
        for (String measure : Relatedness.MEASURES) {
            assertEquals(measure, 0, unrelated.relatedness(measure, synset(twoRoots, "a", "Alpha"), synset(twoRoots, "b", "Beta")), 0);
        }
    }
}
