/*
 * Gives synsets one text form used both by Swing lists and by the text output, so a synset reads
 * the same in a list box and in the results. The renderer swaps each value for that text before
 * passing it to DefaultListCellRenderer, which keeps its usual selection and focus painting.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import de.prirelor.uni.sfs.germanet.api.Synset;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders a Synset as its id and orth forms, and any other item, such as "All Synsets", as its
 * text.
 */
public class SynsetListRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        return super.getListCellRendererComponent(list, text(value), index, isSelected, cellHasFocus);
    }

    /**
     * A synset's id and orth forms, as the output area shows them; any other value's text.
     */
    static String text(Object value) {
        if (value instanceof Synset) {
            Synset synset = (Synset) value;
            return synset.getId() + " " + synset.getAllOrthForms();
        }
        // String.valueOf gives "null" for a null value instead of throwing.
        return String.valueOf(value);
    }
}
