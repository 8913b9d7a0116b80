/*
 * Turns a Path into readable text: all root paths, the shortest root path with its depth, or a
 * dialog showing the route between two synsets through their first least common subsumer. Every
 * synset is printed through SynsetListRenderer.text and joined with arrows, so the output matches
 * the list boxes. The Path given to the constructor is the only state.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import de.prirelor.uni.sfs.germanet.api.GermaNet;
import de.prirelor.uni.sfs.germanet.api.Synset;
import de.prirelor.uni.sfs.germanet.relatedness.Path;
import de.prirelor.uni.sfs.germanet.relatedness.PathNode;

import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Shows the hypernym paths of one synset, each synset as its id and orth forms.
 */
public class ShowPath {
    private final Path path;

    public ShowPath(Path path, GermaNet gnet) {
        this.path = path;
    }

    /**
     * Every path from the synset up to the root, one a line.
     */
    public String showPathtoRoot(GermaNet gnet) {
        StringBuilder text = new StringBuilder();
        for (List<Synset> synsets : path.getPaths()) {
            text.append(join(synsets)).append("\n");
        }
        return text.toString();
    }

    /**
     * The shortest path from the synset up to the root and its number of links.
     */
    public String showShortestPathtoRoot() {
        // The link count is the shortest path's size minus one, so it matches the arrows shown.
        return join(path.getShortestPath()) + "\nNumber of links: " + path.getDepth() + "\n";
    }

    /**
     * Shows in a dialog the shortest path from the synset up to a least common subsumer and down to
     * the other synset, with its number of links.
     */
    public void showShortestPath(Synset other) {
        Path otherPath = new Path(other);
        ArrayList<PathNode> subsumers = path.getLeastCommonSubsumer(otherPath);
        String message;
        if (subsumers.isEmpty()) {
            message = SynsetListRenderer.text(path.getSynset()) + " and " + SynsetListRenderer.text(other) + " have no common hypernym";
        } else {
            // Of several subsumers at the same distance, only the first is shown.
            PathNode subsumer = subsumers.get(0);
            // Copied because getHypernymChains returns subList views of the stored paths;
            // appending to a view would write into the Path's own list.
            List<Synset> synsets = new ArrayList<Synset>(path.getHypernymChains().get(subsumer.synset));
            List<Synset> down = otherPath.getHypernymChains().get(subsumer.synset);
            // down runs from the other synset up to the subsumer. Walking it backwards from the
            // second-to-last entry adds the descent without repeating the subsumer: [A, L] and [B,
            // C, L] give A -> L -> C -> B with 3 links.
            for (int i = down.size() - 2; i >= 0; i--) {
                synsets.add(down.get(i));
            }
            message = join(synsets) + "\nNumber of links: " + subsumer.index;
        }
        // The parent is whichever window is active; with none, the dialog gets no owner window.
        JOptionPane.showMessageDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), message, "Shortest path", JOptionPane.PLAIN_MESSAGE);
    }

    private static String join(List<Synset> synsets) {
        StringBuilder text = new StringBuilder();
        for (Synset synset : synsets) {
            // The separator goes only between entries, so an empty list gives an empty string.
            if (text.length() > 0) {
                text.append(" -> ");
            }
            text.append(SynsetListRenderer.text(synset));
        }
        return text.toString();
    }
}
