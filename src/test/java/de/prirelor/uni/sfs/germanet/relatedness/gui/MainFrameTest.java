/*
 * End-to-end tests of the main window. The program is started once for the class, on the sample
 * GermaNet directory and a copy of the sample corpus. Each test drives that shared window through
 * Gui as a user would, then compares the output area, dialog messages or saved files with the
 * results the sample data gives. The window's state carries over between tests, so only the output
 * area is reset before each test; each test sets the words, measure and synset choice it relies
 * on.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.prirelor.uni.sfs.germanet.relatedness.Relatedness;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the main window, started by main on the sample data in stubs/.
 */
public class MainFrameTest {
    /**
     * A class rule, so the folder outlives every test and the frequency directory stays in place
     * for the window started once in start.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static File frequencyDirectory;
    private static MainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        frequencyDirectory = folder.newFolder("frequencies");
        // The corpus is copied into a fresh folder because the program writes frequencies.csv
        // beside it, as the first test checks, and nothing should be written into stubs/.
        Files.copy(Paths.get("stubs/frequencies/corpus.txt"), frequencyDirectory.toPath().resolve("corpus.txt"));
        frame = Gui.start("stubs/germanet", frequencyDirectory.getPath());
    }

    @Before
    public void clearOutput() {
        Gui.onEdt(new Runnable() {
            public void run() {
                // Cleared on the event dispatch thread so that each test's exact-text assertions
                // see only its own output.
                output().setText("");
            }
        });
    }

    @Test
    public void startWritesFrequenciesAndOpensTitledWindow() {
        assertTrue(new File(frequencyDirectory, "frequencies.csv").isFile());
        assertEquals("GermaNet Semantic Relatedness", frame.getTitle());
        assertEquals("Least Common Subsumer", button("leastCommonSubsumerButton").getText());
        assertEquals("Holonyms", ((AbstractButton) Gui.named(frame.getJMenuBar(), "holonymsItem")).getText());
    }

    @Test
    public void enterLooksUpWordsAndEnablesTheActions() throws Exception {
        Gui.enter(field("word1TextField"), "Einhorn");
        // An unknown word opens a message dialog, which must be closed before the window takes
        // more input.
        JOptionPane message = Gui.dialog();
        assertEquals("Einhorn could not be found in GermaNet", message.getMessage());
        Gui.press(message, "OK");
        assertFalse(button("calculateSRWordsButton").isEnabled());

        Gui.enter(field("word1TextField"), "bank");
        Gui.enter(field("word2TextField"), "Hund");
        JComboBox box1 = Gui.named(frame, "chooseSynset1ComboBox");
        // The lower-case "bank" still finds both Bank synsets (s14 and s18 below): the two synsets
        // plus the "All Synsets" entry at index 0 make 3 items. Hund, with its single synset,
        // gives a box of 1.
        assertEquals(3, box1.getItemCount());
        assertEquals("All Synsets", box1.getItemAt(0));
        assertEquals("s18 [Bank, Geldinstitut]", SynsetListRenderer.text(box1.getItemAt(2)));
        assertEquals(1, ((JComboBox) Gui.named(frame, "chooseSynset2ComboBox")).getItemCount());
        assertTrue(button("calculateSRWordsButton").isEnabled());
        assertTrue(button("showPathButton").isEnabled());
        assertTrue(button("leastCommonSubsumerButton").isEnabled());

        // A word emptied and left behind has no synsets, so looking up the other word enables nothing.
        leave(field("word1TextField"));
        Gui.enter(field("word2TextField"), "Katze");
        assertFalse(button("showPathButton").isEnabled());
        Gui.enter(field("word1TextField"), "Hund");
        // The same with the roles swapped: word2 is emptied and left, so entering word1 again must
        // leave the actions disabled.
        leave(field("word2TextField"));
        Gui.enter(field("word1TextField"), "Hund");
        assertFalse(button("leastCommonSubsumerButton").isEnabled());
    }

    @Test
    public void calculateAppendsTheChosenMeasuresAndClearEmptiesTheOutput() {
        words("Hund", "Katze");
        // With "All Measures", one calculation appends a line for every label in
        // Relatedness.MEASURES.
        measure("All Measures");
        Gui.click(button("calculateSRWordsButton"));
        Gui.idle();
        for (String label : Relatedness.MEASURES) {
            // The label is looked for after a newline, so each "label: " must start its own line.
            assertTrue(label, output().getText().contains("\n" + label + ": "));
        }
        measure("Lesk");
        Gui.click(button("calculateSRWordsButton"));
        Gui.idle();
        // Hund and Katze have one synset each, so there is a single pair header, then the Lesk
        // line, then a blank line.
        assertTrue(output().getText().endsWith("\n\ns5 [Hund, Köter] and s6 [Katze]\nLesk: 3.0\n\n"));

        Gui.click(button("clearOutputAreaButton"));
        Gui.idle();
        assertEquals("", output().getText());
        // Clearing also disables the clear button while the output is empty.
        assertFalse(button("clearOutputAreaButton").isEnabled());
    }

    @Test
    public void leastCommonSubsumerPrintsEachPairAndEnablesClear() {
        words("Bank", "Hund");
        Gui.click(button("leastCommonSubsumerButton"));
        Gui.idle();
        // With "All Synsets" chosen for Bank, each of its two synsets is paired with Hund's one,
        // giving two blocks; the extra blank line ends the whole run. The distance of 7 for s18
        // matches the 7 links of the path shown in the next test.
        assertEquals("s14 [Bank] and s5 [Hund, Köter]\nLeast Common Subsumer:[Objekt]:s1\nThe path distance is:5\n"
                + "s18 [Bank, Geldinstitut] and s5 [Hund, Köter]\nLeast Common Subsumer:[GNROOT]:s0\nThe path distance is:7\n\n", output().getText());

        // No idle is needed here: selectSynset1 runs with invokeAndWait, so it runs after the
        // queued clear.
        Gui.click(button("clearOutputAreaButton"));
        // Index 1 is s14, the first synset after "All Synsets", so only one block is printed and
        // there is no closing blank line.
        selectSynset1(1);
        Gui.click(button("leastCommonSubsumerButton"));
        Gui.idle();
        assertEquals("s14 [Bank] and s5 [Hund, Köter]\nLeast Common Subsumer:[Objekt]:s1\nThe path distance is:5\n", output().getText());
        assertTrue(button("clearOutputAreaButton").isEnabled());
    }

    @Test
    public void showPathAsksForSynsetsAndShowsTheShortestPath() throws Exception {
        words("Bank", "Hund");
        Gui.click(button("showPathButton"));
        // The first dialog asks which Bank synset to use; index 1 selects s18, where the expected
        // path starts. A second dialog follows and is accepted as shown.
        final JComboBox choice = Gui.inDialog(JComboBox.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                choice.setSelectedIndex(1);
            }
        });
        Gui.press(Gui.dialog(), "OK");
        Gui.idle();
        Gui.press(Gui.dialog(), "OK");
        JOptionPane path = Gui.dialog();
        // The 7 arrows of the path are the 7 links counted on the last line.
        assertEquals("s18 [Bank, Geldinstitut] -> s17 [Institution] -> s16 [Gruppe] -> s0 [GNROOT] -> s1 [Objekt] -> s2 [Lebewesen] -> s3 [Tier] -> s5 [Hund, Köter]\n"
                + "Number of links: 7", path.getMessage());
        Gui.press(path, "OK");

        // With "All Synsets" chosen again, Cancel on the first choice dialog ends the action, and
        // no further dialog opens.
        selectSynset1(0);
        Gui.click(button("showPathButton"));
        Gui.press(Gui.dialog(), "Cancel");
        assertFalse(Gui.dialogShowing());
    }

    @Test
    public void pathMenuPrintsPathsToTheRootAndCancelShowsNothing() throws Exception {
        Gui.click(menuItem("pathMenu", "allPathsRootItem"));
        // Einhorn is not found, and a second input dialog asks again, so Holz is the second
        // answer; answer needs a text field, so both are input dialogs.
        Gui.answer("Einhorn");
        Gui.answer("Holz");
        Gui.press(Gui.dialog(), "OK");
        Gui.click(menuItem("pathMenu", "shortestPathRootItem"));
        Gui.answer("Hund");
        Gui.press(Gui.dialog(), "OK");
        Gui.click(menuItem("pathMenu", "distanceToRoot"));
        Gui.answer("Katze");
        // Cancel here prints nothing, as the expected output has no line for Katze.
        Gui.press(Gui.dialog(), "Cancel");
        Gui.click(menuItem("pathMenu", "distanceToRoot"));
        Gui.answer("Baum");
        Gui.press(Gui.dialog(), "OK");
        Gui.idle();
        // Holz has two paths to the root, one through Material and one through Pflanzenteil.
        // Hund's shortest path has 4 links, and Baum's distance to the root is 4.
        assertEquals("s12 [Holz] -> s11 [Material] -> s1 [Objekt] -> s0 [GNROOT]\n"
                + "s12 [Holz] -> s9 [Pflanzenteil] -> s1 [Objekt] -> s0 [GNROOT]\n\n"
                + "s5 [Hund, Köter] -> s3 [Tier] -> s2 [Lebewesen] -> s1 [Objekt] -> s0 [GNROOT]\nNumber of links: 4\n\n"
                + "4\n", output().getText());
    }

    @Test
    public void relationsMenuListsTheRelatedSynsetsOfTheTickedTypes() throws Exception {
        Gui.click(menuItem("relationsMenu", "hyponymItem"));
        Gui.answer("Tier");
        Gui.press(Gui.dialog(), "OK");
        Gui.click(menuItem("relationsMenu", "hyperonymsItem"));
        Gui.answer("GNROOT");
        Gui.press(Gui.dialog(), "OK");
        Gui.click(menuItem("relationsMenu", "meronymsItem"));
        Gui.answer("Baum");
        Gui.press(Gui.dialog(), "OK");
        JOptionPane types = Gui.dialog();
        // Only the Component and Substance boxes are ticked, and the meronyms expected below are
        // those of the ticked types.
        Gui.find(types, JCheckBox.class, "Component Meronym").setSelected(true);
        Gui.find(types, JCheckBox.class, "Substance Meronym").setSelected(true);
        Gui.press(types, "OK");
        Gui.click(menuItem("relationsMenu", "holonymsItem"));
        Gui.answer("Holz");
        Gui.press(Gui.dialog(), "OK");
        Gui.press(Gui.dialog(), "OK");
        Gui.idle();
        // GNROOT has no hypernyms; unlike the other blocks, the Hypernyms block ends without a
        // blank line, and the exact text holds the program to that.
        assertEquals("Hyponyms for s3 [Tier]:\ns4 [Haustier]\ns5 [Hund, Köter]\ns6 [Katze]\n\n"
                + "Hypernyms for s0 [GNROOT]:\nNo Hypernyms\n"
                + "Meronyms for synset:s8 [Baum]:\ns10 [Ast, Zweig]\ns12 [Holz]\n\n"
                + "Holonyms for synset:s12 [Holz]:\nNo Holonyms\n\n", output().getText());
    }

    @Test
    public void wordListItemSavesTheChosenMeasureForThePartOfSpeech() throws Exception {
        // The measure chosen in the window is the one saved, so the CSV header's third column is
        // "Path".
        measure("Path");
        Gui.click(menuItem("fileMenu", "fileChooserItem"));
        final JFileChooser chooser = Gui.inDialog(JFileChooser.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                chooser.setSelectedFile(new File("stubs/pairs.txt").getAbsoluteFile());
                chooser.approveSelection();
            }
        });
        // After the chooser closes, a second dialog asks for the part of speech.
        final JComboBox partOfSpeech = Gui.inDialog(JComboBox.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                partOfSpeech.setSelectedItem("Noun");
            }
        });
        Gui.press(Gui.dialog(), "OK");
        // Given without an extension; the program adds ".csv", as the message and the file read
        // below show.
        String name = new File(folder.getRoot(), "pairs").getPath();
        Gui.answer(name);
        Gui.idle();
        assertEquals("Calculating distances\nPrepearing to save results\nSaving results\nResults have been saved as " + name + ".csv\n", output().getText());
        // Rows are counted from 0, and row 0 is the header.
        List<String> rows = Files.readAllLines(Paths.get(name + ".csv"), StandardCharsets.UTF_8);
        assertEquals("Word1,Word2,Path", rows.get(0));
        // Built from the same double expression, so its string form matches the one the program
        // writes.
        assertEquals("Hund,Katze," + 1.0 / 3, rows.get(1));
        // A pair with a word that is not found keeps its row, with that word named in the value
        // column.
        assertEquals("laufen,gehen,laufen not found", rows.get(4));
        assertEquals("Hund,Einhorn,Einhorn not found", rows.get(6));
    }

    private static JTextArea output() {
        return Gui.named(frame, "outputTextArea");
    }

    private static JTextField field(String name) {
        return Gui.named(frame, name);
    }

    private static AbstractButton button(String name) {
        return Gui.named(frame, name);
    }

    private static AbstractButton menuItem(String menu, String item) {
        // The item is looked up inside its menu, which named can search because it reads a JMenu's
        // items.
        return Gui.named((JMenu) Gui.named(frame.getJMenuBar(), menu), item);
    }

    private static void words(String word1, String word2) {
        Gui.enter(field("word1TextField"), word1);
        Gui.enter(field("word2TextField"), word2);
    }

    /**
     * Loses focus by calling the field's focus listeners directly, since start keeps the real
     * focus on the output area.
     */
    private static void leave(final JTextField field) {
        Gui.onEdt(new Runnable() {
            public void run() {
                field.setText("");
                for (FocusListener listener : field.getFocusListeners()) {
                    listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
                }
            }
        });
    }

    /**
     * If the label is not an item of the combo box, setSelectedItem leaves the selection
     * unchanged, and the earlier measure stays.
     */
    private static void measure(final String label) {
        Gui.onEdt(new Runnable() {
            public void run() {
                ((JComboBox) Gui.named(frame, "chooseMeasureComboBox")).setSelectedItem(label);
            }
        });
    }

    /**
     * Index 0 is "All Synsets"; from 1 on come the word's synsets.
     */
    private static void selectSynset1(final int index) {
        Gui.onEdt(new Runnable() {
            public void run() {
                ((JComboBox) Gui.named(frame, "chooseSynset1ComboBox")).setSelectedIndex(index);
            }
        });
    }
}
