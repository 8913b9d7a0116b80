/*
 * Loads the stub GermaNet once for the class and checks path enumeration, depth and least common
 * subsumers on known synsets. The static synset helper, also used by RelatednessTest, finds a
 * synset by id among those of a word and fails the test when it is absent.
 */
package de.prirelor.uni.sfs.germanet.relatedness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.prirelor.uni.sfs.germanet.api.GermaNet;
import de.prirelor.uni.sfs.germanet.api.Synset;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class PathTest {
    private static GermaNet gnet;

    @BeforeClass
    public static void load() throws Exception {
        gnet = new GermaNet("stubs/germanet", true);
    }

    static Synset synset(GermaNet gnet, String id, String word) {
        for (Synset synset : gnet.getSynsets(word)) {
            if (synset.getId().equals(id)) {
                return synset;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void everyHypernymPathLeadsToTheRootAndTheShortestGivesTheDepth() {
        Path holz = new Path(synset(gnet, "s12", "Holz"));
        assertEquals(2, holz.getPaths().size());
        // The second path's next synset is s9, so Holz's two paths part at their first hypernym.
        assertEquals("s9", holz.getPaths().get(1).get(1).getId());
        // The depth comes from the shorter of the two paths.
        assertEquals(3, holz.getDepth());
        Path hund = new Path(synset(gnet, "s5", "Hund"));
        // Hund's first path goes through Haustier, its shortest straight to Tier.
        assertEquals(6, hund.getPaths().get(0).size());
        assertEquals(4, hund.getDepth());
        assertEquals(0, new Path(synset(gnet, "s0", "GNROOT")).getDepth());
    }

    @Test
    public void leastCommonSubsumerHasTheFewestLinksFromBoth() {
        Synset ast = synset(gnet, "s10", "Ast");
        List<PathNode> subsumers = new Path(synset(gnet, "s12", "Holz")).getLeastCommonSubsumer(new Path(ast));
        assertEquals(1, subsumers.size());
        assertEquals("s9", subsumers.get(0).synset.getId());
        // One link up from each of Holz and Ast to s9.
        assertEquals(2, subsumers.get(0).index);

        // A synset is its own subsumer at distance 0.
        PathNode self = new Path(ast).getLeastCommonSubsumer(new Path(ast)).get(0);
        assertSame(ast, self.synset);
        assertEquals(0, self.index);
    }

    @Test(expected = NullPointerException.class)
    public void noSynsetThrowsAsTheCancelledDialogsExpect() {
        // pathsToRoot calls a method on the synset at once, which throws for null.
        new Path(null);
    }
}
