/*
 * Compares German words by semantic relatedness over a GermaNet database, either in a Swing window
 * or in a command-line batch mode. main checks its arguments, and loadGNet fills the static gnet
 * and frequencies fields. After that, either the frame is shown on the event thread or a word-pair
 * file is scored and written straight to disk. In the window, pressing Enter in a word field or
 * leaving it looks that word up into synsets1 or synsets2 and the matching combo box. The
 * calculate, path and subsumer buttons are switched on only while both lists are non-empty. The
 * button and menu handlers then read those lists and selections, pass them to helper classes, and
 * append the results to the output area.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import de.prirelor.uni.sfs.germanet.api.ConRel;
import de.prirelor.uni.sfs.germanet.api.GermaNet;
import de.prirelor.uni.sfs.germanet.api.Synset;
import de.prirelor.uni.sfs.germanet.relatedness.Frequency;
import de.prirelor.uni.sfs.germanet.relatedness.Path;
import de.prirelor.uni.sfs.germanet.relatedness.PathNode;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.stream.XMLStreamException;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * The look-up state lives in static fields, so every instance shares one database, one frequency
 * map and one pair of word and synset slots. main and loadGNet fill these fields before the frame
 * is created.
 */
public class MainFrame extends javax.swing.JFrame {
    /**
     * Set once by loadGNet before any frame exists. Every handler that looks up a word reads it,
     * so it must be non-null before the window is shown.
     */
    static GermaNet gnet;
    /**
     * Set by main to the GermaNet path with its last segment dropped and each kept segment
     * followed by the separator, so /a/b/GN becomes /a/b/.
     */
    public static String iniFilePath;
    /**
     * Word frequency counts read from frequencies.csv by loadGNet. They are passed unchanged to
     * every relatedness calculation, in both window and batch mode.
     */
    static HashMap<String, Long> frequencies;
    /**
     * The text last read from each word field. The field handlers and the calculate button
     * overwrite these values.
     */
    static String word1, word2;
    /**
     * The synsets found for each word. main starts both as empty lists, so the enable checks that
     * call size() on the other word's list work before that field has ever been used.
     */
    static List<Synset> synsets1, synsets2;

    /**
     * Only builds and lays out components. The static database fields are not touched here, which
     * is why main calls loadGNet before creating the frame.
     */
    public MainFrame() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Collects the one bean binding made below. The binding takes effect only when bind() is
        // called near the end of this method.
        bindingGroup = new BindingGroup();

        // The file chooser is laid out inside a separate frame of its own.
        // fileChooserItemActionPerformed opens it with showOpenDialog, using this main frame as
        // the dialog parent.
        jFrame1 = new javax.swing.JFrame();
        jFileChooser1 = new javax.swing.JFileChooser();
        word1TextField = new javax.swing.JTextField();
        word2TextField = new javax.swing.JTextField();
        w1Label = new javax.swing.JLabel();
        w2Label = new javax.swing.JLabel();
        calculateSRWordsButton = new javax.swing.JButton();
        chooseMeasureComboBox = new javax.swing.JComboBox();
        chooseSynset1ComboBox = new javax.swing.JComboBox();
        chooseSynset2ComboBox = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        outputTextArea = new javax.swing.JTextArea();
        showPathButton = new javax.swing.JButton();
        clearOutputAreaButton = new javax.swing.JButton();
        leastCommonSubsumerButton = new javax.swing.JButton();
        jMenuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        fileChooserItem = new javax.swing.JMenuItem();
        closeMenuItem = new javax.swing.JMenuItem();
        pathMenu = new javax.swing.JMenu();
        allPathsRootItem = new javax.swing.JMenuItem();
        shortestPathRootItem = new javax.swing.JMenuItem();
        distanceToRoot = new javax.swing.JMenuItem();
        relationsMenu = new javax.swing.JMenu();
        hyponymItem = new javax.swing.JMenuItem();
        hyperonymsItem = new javax.swing.JMenuItem();
        meronymsItem = new javax.swing.JMenuItem();
        holonymsItem = new javax.swing.JMenuItem();

        jFrame1.setName("jFrame1"); // NOI18N

        jFileChooser1.setName("jFileChooser1"); // NOI18N

        // The chooser stretches horizontally from a preferred width of 447 pixels and is pinned to
        // the top, with any spare height left below it.
        javax.swing.GroupLayout jFrame1Layout = new javax.swing.GroupLayout(jFrame1.getContentPane());
        jFrame1.getContentPane().setLayout(jFrame1Layout);
        jFrame1Layout.setHorizontalGroup(
            jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jFileChooser1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE)
        );
        jFrame1Layout.setVerticalGroup(
            jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jFrame1Layout.createSequentialGroup()
                .addComponent(jFileChooser1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Closing the window ends the whole process with the same effect as the close menu item.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Looks up the resource map for this class, which supplies the localised texts read in the
        // rest of this method.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance().getContext().getResourceMap(MainFrame.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setFocusTraversalPolicyProvider(true);
        setName("Form"); // NOI18N

        word1TextField.setText(resourceMap.getString("word1TextField.text")); // NOI18N
        word1TextField.setName("word1TextField"); // NOI18N
        // Binds word1TextField's nextFocusableComponent property, read-write, to word2TextField
        // itself. Tabbing out of the first field therefore moves focus to the second, which also
        // fires the first field's focus-lost lookup.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, word2TextField, org.jdesktop.beansbinding.ObjectProperty.create(), word1TextField, org.jdesktop.beansbinding.BeanProperty.create("nextFocusableComponent"));
        bindingGroup.addBinding(binding);

        // Enter and focus loss both run a lookup for word 1. The two handlers differ in how they
        // treat an empty field and in when they report a miss.
        word1TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                word1TextFieldActionPerformed(evt);
            }
        });
        word1TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                word1TextFieldFocusLost(evt);
            }
        });

        // The second field gets the same pair of listeners, each calling the word-2 version of the
        // lookup.
        word2TextField.setText(resourceMap.getString("word2TextField.text")); // NOI18N
        word2TextField.setName("word2TextField"); // NOI18N
        word2TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                word2TextFieldActionPerformed(evt);
            }
        });
        word2TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                word2TextFieldFocusLost(evt);
            }
        });

        w1Label.setText(resourceMap.getString("w1Label.text")); // NOI18N
        w1Label.setName("w1Label"); // NOI18N

        w2Label.setText(resourceMap.getString("w2Label.text")); // NOI18N
        w2Label.setName("w2Label"); // NOI18N

        // The calculate button starts disabled. It is enabled only by the word handlers, once both
        // words have at least one synset.
        calculateSRWordsButton.setText(resourceMap.getString("calculateSRWordsButton.text")); // NOI18N
        calculateSRWordsButton.setToolTipText(resourceMap.getString("calculateSRWordsButton.toolTipText")); // NOI18N
        calculateSRWordsButton.setDisabledSelectedIcon(resourceMap.getIcon("calculateSRWordsButton.disabledSelectedIcon")); // NOI18N
        calculateSRWordsButton.setEnabled(false);
        calculateSRWordsButton.setName("calculateSRWordsButton"); // NOI18N
        calculateSRWordsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calculateSRWordsButtonActionPerformed(evt);
            }
        });

        // The selected text itself, not its index, is passed on as the measure name by the
        // calculate button and the word-list run. The first entry asks for all measures.
        chooseMeasureComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "All Measures", "Hirst and StOnge", "Jiang and Conrath", "Leacock and Chodorow", "Lesk", "Resnik", "Wu and Palmer", "Lin", "Path" }));
        chooseMeasureComboBox.setName("chooseMeasureComboBox"); // NOI18N

        // Starts with a single placeholder string and stays disabled until a lookup finds synsets.
        // From then on, the box mixes that placeholder string with Synset items, and the renderer
        // set below draws both kinds.
        chooseSynset1ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "All Synsets" }));
        chooseSynset1ComboBox.setEnabled(false);
        chooseSynset1ComboBox.setName("chooseSynset1ComboBox"); // NOI18N
        chooseSynset1ComboBox.setRenderer(new SynsetListRenderer());

        // Same setup for word 2: a placeholder only, disabled until a lookup for the second word
        // succeeds.
        chooseSynset2ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "All Synsets" }));
        chooseSynset2ComboBox.setEnabled(false);
        chooseSynset2ComboBox.setName("chooseSynset2ComboBox"); // NOI18N
        chooseSynset2ComboBox.setRenderer(new SynsetListRenderer());

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Read-only. Handlers only ever append to this area or clear it, never replace part of it.
        outputTextArea.setColumns(20);
        outputTextArea.setEditable(false);
        outputTextArea.setRows(5);
        outputTextArea.setName("outputTextArea"); // NOI18N
        jScrollPane1.setViewportView(outputTextArea);

        showPathButton.setText(resourceMap.getString("showPathButton.text")); // NOI18N
        // Disabled at start for the same reason as the calculate button.
        showPathButton.setEnabled(false);
        showPathButton.setName("showPathButton"); // NOI18N
        showPathButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showPathButtonActionPerformed(evt);
            }
        });

        clearOutputAreaButton.setText(resourceMap.getString("clearOutputAreaButton.text")); // NOI18N
        // Enabled by any handler that writes output, and disabled again once the area has been
        // cleared.
        clearOutputAreaButton.setEnabled(false);
        clearOutputAreaButton.setName("clearOutputAreaButton"); // NOI18N
        clearOutputAreaButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearOutputAreaButtonActionPerformed(evt);
            }
        });

        leastCommonSubsumerButton.setText(resourceMap.getString("leastCommonSubsumerButton.text")); // NOI18N
        // Disabled at start and toggled together with the calculate and path buttons whenever a
        // word is looked up.
        leastCommonSubsumerButton.setEnabled(false);
        leastCommonSubsumerButton.setName("leastCommonSubsumerButton"); // NOI18N
        leastCommonSubsumerButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                leastCommonSubsumerButtonActionPerformed(evt);
            }
        });

        jMenuBar.setName("jMenuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // Opens the word-list batch run, which scores a whole file of pairs and saves the results.
        fileChooserItem.setText(resourceMap.getString("fileChooserItem.text")); // NOI18N
        fileChooserItem.setName("fileChooserItem"); // NOI18N
        fileChooserItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileChooserItemActionPerformed(evt);
            }
        });
        fileMenu.add(fileChooserItem);

        closeMenuItem.setText(resourceMap.getString("closeMenuItem.text")); // NOI18N
        closeMenuItem.setName("closeMenuItem"); // NOI18N
        closeMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(closeMenuItem);

        jMenuBar.add(fileMenu);

        pathMenu.setText(resourceMap.getString("pathMenu.text")); // NOI18N
        pathMenu.setName("pathMenu"); // NOI18N

        // The three path items each ask for one word through getUserInput, so they work without
        // the word fields being filled.
        allPathsRootItem.setText(resourceMap.getString("allPathsRootItem.text")); // NOI18N
        allPathsRootItem.setName("allPathsRootItem"); // NOI18N
        allPathsRootItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                allPathsRootItemActionPerformed(evt);
            }
        });
        pathMenu.add(allPathsRootItem);

        shortestPathRootItem.setText(resourceMap.getString("shortestPathRootItem.text")); // NOI18N
        shortestPathRootItem.setName("shortestPathRootItem"); // NOI18N
        shortestPathRootItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                shortestPathRootItemActionPerformed(evt);
            }
        });
        pathMenu.add(shortestPathRootItem);

        distanceToRoot.setText(resourceMap.getString("distanceToRoot.text")); // NOI18N
        distanceToRoot.setName("distanceToRoot"); // NOI18N
        distanceToRoot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                distanceToRootActionPerformed(evt);
            }
        });
        pathMenu.add(distanceToRoot);

        jMenuBar.add(pathMenu);

        relationsMenu.setText(resourceMap.getString("relationsMenu.text")); // NOI18N
        relationsMenu.setName("relationsMenu"); // NOI18N

        // The four relation items also use getUserInput and list related synsets of the chosen
        // one.
        hyponymItem.setText(resourceMap.getString("hyponymItem.text")); // NOI18N
        hyponymItem.setName("hyponymItem"); // NOI18N
        hyponymItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hyponymItemActionPerformed(evt);
            }
        });
        relationsMenu.add(hyponymItem);

        hyperonymsItem.setText(resourceMap.getString("hyperonymsItem.text")); // NOI18N
        hyperonymsItem.setName("hyperonymsItem"); // NOI18N
        hyperonymsItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hyperonymsItemActionPerformed(evt);
            }
        });
        relationsMenu.add(hyperonymsItem);

        meronymsItem.setText(resourceMap.getString("meronymsItem.text")); // NOI18N
        meronymsItem.setName("meronymsItem"); // NOI18N
        meronymsItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                meronymsItemActionPerformed(evt);
            }
        });
        relationsMenu.add(meronymsItem);

        holonymsItem.setText(resourceMap.getString("holonymsItem.text")); // NOI18N
        holonymsItem.setName("holonymsItem"); // NOI18N
        holonymsItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                holonymsItemActionPerformed(evt);
            }
        });
        relationsMenu.add(holonymsItem);

        jMenuBar.add(relationsMenu);

        setJMenuBar(jMenuBar);

        // Rows from top to bottom: the labels, word fields and synset boxes; then the measure box
        // and calculate button beside the path and subsumer buttons; then the output area, which
        // takes any extra space; and finally the clear button.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(w1Label, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(w2Label, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGap(18, 18, 18)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(word1TextField)
                                .addComponent(word2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE))
                            .addGap(24, 24, 24)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(chooseSynset1ComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(chooseSynset2ComboBox, 0, 313, Short.MAX_VALUE)))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(chooseMeasureComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(calculateSRWordsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 102, Short.MAX_VALUE)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(showPathButton, javax.swing.GroupLayout.PREFERRED_SIZE, 240, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(leastCommonSubsumerButton))
                            .addGap(28, 28, 28)))
                    .addComponent(clearOutputAreaButton, javax.swing.GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(w1Label)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(word1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(chooseSynset1ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(w2Label)
                    .addComponent(word2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseSynset2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(36, 36, 36)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(chooseMeasureComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(leastCommonSubsumerButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(calculateSRWordsButton)
                    .addComponent(showPathButton))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(clearOutputAreaButton)
                .addContainerGap())
        );

        // Forces both synset boxes to the same height, 28 pixels as set in the vertical group.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {chooseSynset1ComboBox, chooseSynset2ComboBox});

        calculateSRWordsButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("calculateSRWordsButton.AccessibleContext.accessibleDescription")); // NOI18N
        leastCommonSubsumerButton.getAccessibleContext().setAccessibleName(resourceMap.getString("jButton1.AccessibleContext.accessibleName")); // NOI18N

        // Activates the focus binding. This has to run after every binding has been added to the
        // group.
        bindingGroup.bind();

        // Sizes the frame to the preferred sizes of its layout before it is shown.
        pack();
    }

    /**
     * Scores the two words with the chosen measure. For each word, index 0 of its synset box means
     * all synsets of that word are looked up again; any other index uses only that one selected
     * Synset. For example, with 3 synsets for word 1 and the second entry picked for word 2, the
     * helper receives a 3-element list and a 1-element list. The result is appended below earlier
     * output, not written in its place.
     */
    private void calculateSRWordsButtonActionPerformed(java.awt.event.ActionEvent evt) {

        this.word1 = word1TextField.getText();
        this.word2 = word2TextField.getText();
        // The field text is read again at click time, so a field emptied since its last lookup
        // gets a message here instead of a calculation.
        if (word1.length() == 0) {
            JOptionPane.showMessageDialog(null, "Type in Word1");
        } else if (word2.length() == 0) {
            JOptionPane.showMessageDialog(null, "Type in Word2");
        } else {
            String measure = (String) chooseMeasureComboBox.getSelectedItem();
            List<Synset> chosen1;
            // Index 0 is either the placeholder or, for a one-synset word, that single synset; in
            // both cases the full lookup returns the right list.
            if (this.chooseSynset1ComboBox.getSelectedIndex() == 0) {
                this.word1 = word1TextField.getText();
                chosen1 = gnet.getSynsets(word1);
            } else {
                // Any index above 0 holds a Synset, because the only string item is the
                // placeholder at index 0.
                Synset synset1 = (Synset) chooseSynset1ComboBox.getSelectedItem();
                chosen1 = new ArrayList<Synset>();
                chosen1.add(synset1);
            }
            List<Synset> chosen2;
            if (this.chooseSynset2ComboBox.getSelectedIndex() == 0) {
                this.word2 = word2TextField.getText();
                chosen2 = gnet.getSynsets(word2);
            } else {
                Synset synset2 = (Synset) chooseSynset2ComboBox.getSelectedItem();
                chosen2 = new ArrayList<Synset>();
                chosen2.add(synset2);
            }
            // The measure text, both lists, the database and the frequency map all go to the
            // helper, which returns the text to append.
            String output = RelatednessMeasureOutput.resultAllSynsets(chosen1, chosen2, measure, gnet, frequencies);
            outputTextArea.append(output);
            clearOutputAreaButton.setEnabled(true);
        }
    }

    /**
     * Runs on Enter in the first field. It replaces the synset box contents with the synsets of
     * the typed word, then enables the three action buttons only when both words have at least one
     * synset. A miss is reported only for words of two or more characters.
     */
    private void word1TextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        word1 = word1TextField.getText();
        if (word1.length() < 1) {
            calculateSRWordsButton.setEnabled(false);
            showPathButton.setEnabled(false);
            chooseSynset1ComboBox.setEnabled(false);
            leastCommonSubsumerButton.setEnabled(false);
        }
        // The box is emptied first so that items from the previous word never mix with the new
        // ones.
        chooseSynset1ComboBox.removeAllItems();
        synsets1 = null;
        synsets1 = gnet.getSynsets(word1);
        // No synsets: the message and the disabling apply only when the word is longer than one
        // character.
        if (synsets1.size() < 1) {
            if (word1.length() > 1) {
                JOptionPane.showMessageDialog(null, word1 + " could not be found in GermaNet");
                chooseSynset1ComboBox.setEnabled(false);
            }
        } else if (synsets1.size() == 1) {
            chooseSynset1ComboBox.addItem(synsets1.get(0));
            chooseSynset1ComboBox.setEnabled(true);
        } else {
            chooseSynset1ComboBox.setEnabled(true);
            chooseSynset1ComboBox.addItem("All Synsets");
            for (Synset s1 : synsets1) {
                chooseSynset1ComboBox.addItem(s1);
            }

        }
        // The other word's list is read here, which works before word 2 is ever entered because
        // main starts synsets2 as an empty list.
        if (synsets2.size() > 0 && synsets1.size() > 0) {
            calculateSRWordsButton.setEnabled(true);
            showPathButton.setEnabled(true);
            leastCommonSubsumerButton.setEnabled(true);
        } else {
            calculateSRWordsButton.setEnabled(false);
            showPathButton.setEnabled(false);
            leastCommonSubsumerButton.setEnabled(false);
        }

    }

    /**
     * Asks ShowPath for the shortest path between one synset of each word. When a box is on index
     * 0, a dialog lists that word's synsets for the user to pick one, and cancelling either dialog
     * ends the action with no further step. The picked synset is then also selected in the main
     * box, so later actions use it too.
     */
    private void showPathButtonActionPerformed(java.awt.event.ActionEvent evt) {
        Synset synset1 = null;
        Synset synset2 = null;
        if (this.chooseSynset1ComboBox.getSelectedIndex() == 0) {
            // This temporary box holds only real synsets, with no placeholder, so its selection
            // can always be cast to Synset.
            JComboBox tempBox1 = new JComboBox();
            for (Synset syn : synsets1) {
                tempBox1.addItem(syn);
            }
            tempBox1.setRenderer(new SynsetListRenderer());
            if (JOptionPane.showConfirmDialog(this, tempBox1, "Choose a synset", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                return;
            }
            synset1 = (Synset) tempBox1.getSelectedItem();
            // Writing the choice back moves the main box off index 0, so the next click skips this
            // dialog.
            this.chooseSynset1ComboBox.setSelectedItem(synset1);
        } else {
            synset1 = (Synset) chooseSynset1ComboBox.getSelectedItem();
        }

        if (this.chooseSynset2ComboBox.getSelectedIndex() == 0) {
            JComboBox tempBox2 = new JComboBox();
            for (Synset syn : synsets2) {
                tempBox2.addItem(syn);
            }
            tempBox2.setRenderer(new SynsetListRenderer());
            if (JOptionPane.showConfirmDialog(this, tempBox2, "Choose a synset", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                return;
            }
            synset2 = (Synset) tempBox2.getSelectedItem();
            this.chooseSynset2ComboBox.setSelectedItem(synset2);
        } else {
            synset2 = (Synset) chooseSynset2ComboBox.getSelectedItem();
        }
        // The path object is built from synset 1, and synset 2 is given as the target of the
        // shortest-path call.
        Path p1 = new Path(synset1);
        ShowPath sp = new ShowPath(p1, gnet);
        sp.showShortestPath(synset2);
        clearOutputAreaButton.setEnabled(true);
    }

    /**
     * Same lookup as on Enter, with two differences. An empty field resets synsets1 to an empty
     * list and disables everything without a lookup. A miss is reported for a word of any length.
     */
    private void word1TextFieldFocusLost(java.awt.event.FocusEvent evt) {
        chooseSynset1ComboBox.removeAllItems();
        word1 = word1TextField.getText();
        if (this.word1.length() < 1) {
            // An empty list, not null, so that the other field's size() checks keep working.
            this.synsets1 = new ArrayList<Synset>();
            calculateSRWordsButton.setEnabled(false);
            chooseSynset1ComboBox.setEnabled(false);
            leastCommonSubsumerButton.setEnabled(false);
            showPathButton.setEnabled(false);
        } else {
            // The box was already emptied above; emptying it again here changes nothing.
            chooseSynset1ComboBox.removeAllItems();
            this.synsets1 = null;
            this.synsets1 = gnet.getSynsets(word1);
            // A miss disables every button and the box before the message is shown.
            if (this.synsets1.size() < 1) {
                calculateSRWordsButton.setEnabled(false);
                leastCommonSubsumerButton.setEnabled(false);
                showPathButton.setEnabled(false);
                chooseSynset1ComboBox.setEnabled(false);
                JOptionPane.showMessageDialog(null, word1 + " could not be found in GermaNet");
            } else if (this.synsets1.size() == 1) {
                chooseSynset1ComboBox.addItem(this.synsets1.get(0));
                chooseSynset1ComboBox.setEnabled(true);
            } else {
                chooseSynset1ComboBox.setEnabled(true);
                chooseSynset1ComboBox.addItem("All Synsets");
                for (Synset s1 : this.synsets1) {
                    chooseSynset1ComboBox.addItem(s1);
                }
            }
            // The buttons come on only when both words currently have synsets; otherwise all three
            // are switched off.
            if (this.synsets2.size() > 0 && this.synsets1.size() > 0) {
                calculateSRWordsButton.setEnabled(true);
                showPathButton.setEnabled(true);
                leastCommonSubsumerButton.setEnabled(true);
            } else {
                calculateSRWordsButton.setEnabled(false);
                showPathButton.setEnabled(false);
                leastCommonSubsumerButton.setEnabled(false);
            }
        }
    }

    /**
     * Focus-lost lookup for word 2, mirroring the word-1 version. An empty field gives an empty
     * list and disables everything; otherwise the box is refilled from the lookup.
     */
    private void word2TextFieldFocusLost(java.awt.event.FocusEvent evt) {
        chooseSynset2ComboBox.removeAllItems();
        this.word2 = word2TextField.getText();
        if (this.word2.length() < 1) {
            // Kept as an empty list, not null, for the size() checks run by the word-1 handlers.
            this.synsets2 = new ArrayList<Synset>();
            calculateSRWordsButton.setEnabled(false);
            showPathButton.setEnabled(false);
            chooseSynset2ComboBox.setEnabled(false);
            leastCommonSubsumerButton.setEnabled(false);
        } else {
            synsets2 = null;
            this.synsets2 = gnet.getSynsets(word2);
            chooseSynset2ComboBox.removeAllItems();
            // On a miss only the box and the subsumer button are switched off directly. The check
            // below then disables the other two buttons, because synsets2 is empty.
            if (this.synsets2.size() < 1) {
                chooseSynset2ComboBox.setEnabled(false);
                leastCommonSubsumerButton.setEnabled(false);
                JOptionPane.showMessageDialog(null, word2 + " could not be found in GermaNet");
            } else if (this.synsets2.size() == 1) {
                chooseSynset2ComboBox.setEnabled(true);
                chooseSynset2ComboBox.addItem(synsets2.get(0));
            } else {
                chooseSynset2ComboBox.setEnabled(true);
                chooseSynset2ComboBox.addItem("All Synsets");
                for (Synset s2 : synsets2) {
                    chooseSynset2ComboBox.addItem(s2);
                }
            }
            // Both lists must be non-empty for the three action buttons to be enabled.
            if (this.synsets1.size() > 0 && this.synsets2.size() > 0) {
                calculateSRWordsButton.setEnabled(true);
                leastCommonSubsumerButton.setEnabled(true);
                showPathButton.setEnabled(true);
            } else {
                calculateSRWordsButton.setEnabled(false);
                showPathButton.setEnabled(false);
                leastCommonSubsumerButton.setEnabled(false);
            }
        }
    }

    /**
     * Runs on Enter in the second field and matches the word-1 Enter handler, including the rule
     * that a miss is reported only for words longer than one character.
     */
    private void word2TextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        chooseSynset2ComboBox.removeAllItems();
        word2 = word2TextField.getText();
        if (word2.length() < 1) {
            calculateSRWordsButton.setEnabled(false);
            showPathButton.setEnabled(false);
            leastCommonSubsumerButton.setEnabled(false);
            chooseSynset2ComboBox.setEnabled(false);
        }
        synsets2 = null;
        synsets2 = gnet.getSynsets(word2);
        // An empty result adds nothing to the box; the message and the disabling depend on the
        // word's length.
        if (synsets2.size() < 1) {
            if (word2.length() > 1) {
                JOptionPane.showMessageDialog(null, word2 + " could not be found in GermaNet");
                chooseSynset2ComboBox.setEnabled(false);
            }
        } else if (synsets2.size() == 1) {
            chooseSynset2ComboBox.addItem(synsets2.get(0));
            chooseSynset2ComboBox.setEnabled(true);
        } else {
            chooseSynset2ComboBox.addItem("All Synsets");
            chooseSynset2ComboBox.setEnabled(true);
            for (Synset s2 : synsets2) {
                chooseSynset2ComboBox.addItem(s2);
            }
        }
        // Enables or disables the three action buttons together, from the sizes of both lists.
        if (synsets1.size() > 0 && synsets2.size() > 0) {
            calculateSRWordsButton.setEnabled(true);
            showPathButton.setEnabled(true);
            leastCommonSubsumerButton.setEnabled(true);
        } else {
            calculateSRWordsButton.setEnabled(false);
            showPathButton.setEnabled(false);
            leastCommonSubsumerButton.setEnabled(false);
        }
    }

    /**
     * Ends the process with status 0, the same as closing the window.
     */
    private void closeMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Batch run from the menu. It reads word pairs from a chosen file, asks for a part of speech,
     * scores every pair with the selected measure, and saves the text under a file name the user
     * types. Cancelling the file chooser does nothing, and the output area is cleared before the
     * run starts.
     */
    private void fileChooserItemActionPerformed(java.awt.event.ActionEvent evt) {
        FileNameExtensionFilter ft = new FileNameExtensionFilter("Text Files", "txt");
        // A "Text Files" filter for .txt is added to the chooser each time this item is used.
        jFileChooser1.addChoosableFileFilter(ft);
        jFileChooser1.setDialogTitle("Choose your word list file");
        int option = jFileChooser1.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            File file = jFileChooser1.getSelectedFile();
            WordListReader wlr = new WordListReader(file);
            // Each inner list holds the words read from one entry of the file, as split by
            // WordListReader.
            List<List<String>> wordList = wlr.getWords();
            String measure = (String) chooseMeasureComboBox.getSelectedItem();
            clearOutputAreaButton.setEnabled(true);
            this.outputTextArea.setText("");

            // The chosen index is passed on as the part-of-speech code: 0 for all, 1 for noun, 2
            // for adjective and 3 for verb. These are the same codes main derives from its letter
            // argument.
            JComboBox posBox = new JComboBox();
            posBox.addItem("All parts of speech");
            posBox.addItem("Noun");
            posBox.addItem("Adjective");
            posBox.addItem("Verb");
            posBox.setRenderer(new SynsetListRenderer());

            // Cancelling the part-of-speech dialog keeps 0, meaning all parts of speech.
            Integer posBoxIndex = 0;
            if (JOptionPane.showConfirmDialog(this, posBox, "Choose a part of speech", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                posBoxIndex = posBox.getSelectedIndex();
            }

            // Fixed at 0 here, as in main. It is passed as the last argument to resultforWordList.
            Integer csvBoxIndex = 0;
            this.outputTextArea.append("Calculating distances\n");
            // Scores every pair before asking for a file name, so the whole result text is held in
            // memory until it is saved.
            String searchResults = RelatednessMeasureOutput.resultforWordList(wordList, measure, gnet, frequencies, posBoxIndex, csvBoxIndex);
            this.outputTextArea.append("Prepearing to save results\n");
            // The prompt starts filled with the working directory path, which the user can edit or
            // replace.
            String outputFileName = JOptionPane.showInputDialog(null, "Type in the name of the file where you want to save your results", System.getProperty("user.dir"));
            // null means the dialog was cancelled, and nothing is saved. An empty name asks again
            // until something is typed or that prompt is cancelled too.
            if (outputFileName != null) {
                while (outputFileName.isEmpty()) {
                    outputFileName = JOptionPane.showInputDialog("Type in the name of the file again");
                    if (outputFileName == null) {
                        return;
                    }
                }

                // .csv is always appended, so typing out writes out.csv; a name without a
                // directory part is resolved against the working directory.
                outputFileName = outputFileName + ".csv";
                this.outputTextArea.append("Saving results\n");
                try {
                    // PrintWriter creates the file, or empties an existing one, before the results
                    // are printed into it.
                    PrintWriter outputFile = new PrintWriter(outputFileName);
                    outputFile.println(searchResults);
                    outputFile.close();
                    outputTextArea.append("Results have been saved as " + outputFileName + "\n");
                } catch (FileNotFoundException ex) {
                    Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
                    outputTextArea.append("An error has occurred. Results have not been saved\n");
                }

            }
        }
    }

    /**
     * Empties the output area and disables this button until a handler writes output again.
     */
    private void clearOutputAreaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        this.outputTextArea.setText("");
        this.clearOutputAreaButton.setEnabled(false);
    }

    /**
     * Lists the paths from a chosen synset up to the root. Any NullPointerException raised in the
     * block, for example after the synset dialog is cancelled, is swallowed, and the action ends
     * without further output.
     */
    private void allPathsRootItemActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Path p = new Path(getUserInput());
            ShowPath sp = new ShowPath(p, gnet);
            // The path text is built by ShowPath with the database passed in, then followed by a
            // line break.
            outputTextArea.append(sp.showPathtoRoot(gnet));
            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);

        } catch (NullPointerException e) {
        }
    }

    /**
     * Same input flow as the all-paths item, but only the shortest path to the root is appended.
     */
    private void shortestPathRootItemActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Path p = new Path(getUserInput());
            ShowPath sp = new ShowPath(p, gnet);
            outputTextArea.append(sp.showShortestPathtoRoot());
            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Appends the depth of the chosen synset as a plain integer, taken from Path.getDepth.
     */
    private void distanceToRootActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Path p = new Path(getUserInput());
            outputTextArea.append(Integer.toString(p.getDepth()));
            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Lists the direct hypernyms of a chosen synset. A cancelled synset dialog leaves chosen null,
     * so the first call on it throws, and the empty catch ends the action before any text is
     * written.
     */
    private void hyperonymsItemActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Synset chosen = getUserInput();
            List<Synset> hypernyms = chosen.getRelatedSynsets(ConRel.has_hypernym);
            outputTextArea.append("Hypernyms for " + chosen.getId() + " " + chosen.getAllOrthForms() + ":\n");
            // The "none" text has no newline of its own; the line break after the branch ends it.
            // The non-empty branch ends each line itself, so it leaves a blank line.
            if (hypernyms.isEmpty()) {
                outputTextArea.append("No Hypernyms");
            } else {
                for (Synset s : hypernyms) {
                    outputTextArea.append(s.getId() + " " + s.getAllOrthForms() + "\n");
                }
            }
            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Same flow as the hypernym item, but follows the hyponym relation instead.
     */
    private void hyponymItemActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Synset chosen = getUserInput();
            List<Synset> hyponyms = chosen.getRelatedSynsets(ConRel.has_hyponym);
            outputTextArea.append("Hyponyms for " + chosen.getId() + " " + chosen.getAllOrthForms() + ":\n");
            if (hyponyms.isEmpty()) {
                outputTextArea.append("No Hyponyms");
            } else {
                for (Synset s : hyponyms) {
                    outputTextArea.append(s.getId() + " " + s.getAllOrthForms() + "\n");
                }
            }

            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Collects meronyms of the kinds the user ticks. The check boxes sit in a plain message
     * dialog, so closing it in any way continues with whatever boxes are ticked. If none are
     * ticked, the output reads "No Meronyms".
     */
    private void meronymsItemActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Synset chosen = getUserInput();
            JCheckBox memberMeronym = new JCheckBox("Member Meronyms");
            JCheckBox substanceMeronym = new JCheckBox("Substance Meronym");
            JCheckBox portionMeronym = new JCheckBox("Portion Meronym");
            JCheckBox componentMeronym = new JCheckBox("Component Meronym");
            String msg = "Choose meronym types";
            Object[] msgObject = {msg, memberMeronym, substanceMeronym, portionMeronym, componentMeronym};
            // The dialog blocks until it is closed, so the check box states read below are final.
            JOptionPane.showMessageDialog(this, msgObject, msg, JOptionPane.PLAIN_MESSAGE);
            outputTextArea.append("Meronyms for synset:" + chosen.getId() + " " + chosen.getAllOrthForms() + ":\n");
            // Results are gathered in member, component, portion, substance order, whatever order
            // the boxes are shown in. A synset linked by two ticked kinds is listed twice.
            List<Synset> meronyms = new ArrayList<Synset>();
            if (memberMeronym.isSelected()) {
                List<Synset> memberMeronyms = chosen.getRelatedSynsets(ConRel.has_member_meronym);
                for (Synset currS : memberMeronyms) {
                    meronyms.add(currS);
                }
            }
            if (componentMeronym.isSelected()) {
                List<Synset> componentMeronyms = chosen.getRelatedSynsets(ConRel.has_component_meronym);
                for (Synset currS : componentMeronyms) {
                    meronyms.add(currS);
                }
            }
            if (portionMeronym.isSelected()) {
                List<Synset> portionMeronyms = chosen.getRelatedSynsets(ConRel.has_portion_meronym);
                for (Synset currS : portionMeronyms) {
                    meronyms.add(currS);
                }
            }
            if (substanceMeronym.isSelected()) {
                List<Synset> substanceMeronyms = chosen.getRelatedSynsets(ConRel.has_substance_meronym);
                for (Synset currS : substanceMeronyms) {
                    meronyms.add(currS);
                }
            }
            if (meronyms.isEmpty()) {
                outputTextArea.append("No Meronyms\n");
            } else {
                for (Synset currM : meronyms) {
                    outputTextArea.append(currM.getId() + " " + currM.getAllOrthForms() + "\n");
                }
            }
            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Holonym counterpart of the meronym item, with the same dialog, the same gathering order and
     * the same empty-result text pattern.
     */
    private void holonymsItemActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Synset chosen = getUserInput();

            JCheckBox memberHolonym = new JCheckBox("Member Holonyms");
            JCheckBox substanceHolonym = new JCheckBox("Substance Holonym");
            JCheckBox portionHolonym = new JCheckBox("Portion Holonym");
            JCheckBox componentHolonym = new JCheckBox("Component Holonym");
            String msg = "Choose holonym types";
            Object[] msgObject = {msg, memberHolonym, substanceHolonym, portionHolonym, componentHolonym};
            JOptionPane.showMessageDialog(this, msgObject, msg, JOptionPane.PLAIN_MESSAGE);
            outputTextArea.append("Holonyms for synset:" + chosen.getId() + " " + chosen.getAllOrthForms() + ":\n");
            // Holonyms of every ticked kind are added to one list in member, component, portion,
            // substance order, and duplicates are kept.
            List<Synset> holonyms = new ArrayList<Synset>();
            if (memberHolonym.isSelected()) {
                List<Synset> memberHolonyms = chosen.getRelatedSynsets(ConRel.has_member_holonym);
                for (Synset currS : memberHolonyms) {
                    holonyms.add(currS);
                }
            }
            if (componentHolonym.isSelected()) {
                List<Synset> componentHolonyms = chosen.getRelatedSynsets(ConRel.has_component_holonym);
                for (Synset currS : componentHolonyms) {
                    holonyms.add(currS);
                }
            }
            if (portionHolonym.isSelected()) {
                List<Synset> portionHolonyms = chosen.getRelatedSynsets(ConRel.has_portion_holonym);
                for (Synset currS : portionHolonyms) {
                    holonyms.add(currS);
                }
            }
            if (substanceHolonym.isSelected()) {
                List<Synset> substanceHolonyms = chosen.getRelatedSynsets(ConRel.has_substance_holonym);
                for (Synset currS : substanceHolonyms) {
                    holonyms.add(currS);
                }
            }
            if (holonyms.isEmpty()) {
                outputTextArea.append("No Holonyms\n");
            } else {
                for (Synset currM : holonyms) {
                    outputTextArea.append(currM.getId() + " " + currM.getAllOrthForms() + "\n");
                }
            }
            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Finds the least common subsumers between the two words. Each box counts as "all synsets"
     * only when it is on index 0 and its word has more than one synset; otherwise its selected
     * Synset is used. With 2 and 3 synsets and both boxes on "all", 6 pairs are computed. Each
     * PathNode returned for a pair prints the pair, the subsumer and pn.index as the path
     * distance, so a pair with no subsumer prints nothing.
     */
    private void leastCommonSubsumerButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int index1 = this.chooseSynset1ComboBox.getSelectedIndex();
        int index2 = this.chooseSynset2ComboBox.getSelectedIndex();
        // The size() > 1 test separates the placeholder at index 0 from a one-synset word, whose
        // index 0 is the synset itself.
        if (index1 == 0 && synsets1.size() > 1) {
            if (index2 == 0 && synsets2.size() > 1) {
                for (Synset currSynset1 : synsets1) {
                    Path path1 = new Path(currSynset1);
                    for (Synset currSynset2 : synsets2) {
                        Path path2 = new Path(currSynset2);
                        ArrayList<PathNode> leastCommonSubsumer = path1.getLeastCommonSubsumer(path2);
                        for (PathNode pn : leastCommonSubsumer) {
                            outputTextArea.append(currSynset1.getId() + " " + currSynset1.getAllOrthForms() + " and " + currSynset2.getId() + " " + currSynset2.getAllOrthForms() + "\n");
                            outputTextArea.append("Least Common Subsumer:" + pn.synset.getAllOrthForms() + ":" + pn.synset.getId() + "\n");
                            outputTextArea.append("The path distance is:" + pn.index + "\n");
                        }
                    }
                }
            } else {
                // Word 2 is on a specific synset, so its path is built once and reused for every
                // synset of word 1.
                Synset synset2 = (Synset) chooseSynset2ComboBox.getSelectedItem();
                Path path2 = new Path(synset2);
                for (Synset currSynset1 : synsets1) {
                    Path path1 = new Path(currSynset1);
                    ArrayList<PathNode> leastCommonSubsumer = path1.getLeastCommonSubsumer(path2);
                    for (PathNode pn : leastCommonSubsumer) {
                        outputTextArea.append(currSynset1.getId() + " " + currSynset1.getAllOrthForms() + " and " + synset2.getId() + " " + synset2.getAllOrthForms() + "\n");
                        outputTextArea.append("Least Common Subsumer:" + pn.synset.getAllOrthForms() + ":" + pn.synset.getId() + "\n");
                        outputTextArea.append("The path distance is:" + pn.index + "\n");
                    }
                }
            }
            // A blank line closes the output of this branch before the clear button is enabled.
            outputTextArea.append("\n");
            clearOutputAreaButton.setEnabled(true);
        } else {
            // Here index 0 can only be a lone Synset, since the placeholder case with several
            // synsets was handled by the first branch.
            Synset synset1 = (Synset) chooseSynset1ComboBox.getSelectedItem();
            Path path1 = new Path(synset1);
            // Word 1 is fixed, so path1 is compared with a new path for each synset of word 2.
            if (index2 == 0 && synsets2.size() > 1) {
                for (Synset currSynset2 : synsets2) {
                    Path currPath2 = new Path(currSynset2);
                    ArrayList<PathNode> leastCommonSubsumer = path1.getLeastCommonSubsumer(currPath2);
                    for (PathNode pn : leastCommonSubsumer) {
                        outputTextArea.append(synset1.getId() + " " + synset1.getAllOrthForms() + " and " + currSynset2.getId() + " " + currSynset2.getAllOrthForms() + "\n");
                        outputTextArea.append("Least Common Subsumer:" + pn.synset.getAllOrthForms() + ":" + pn.synset.getId() + "\n");
                        outputTextArea.append("The path distance is:" + pn.index + "\n");
                    }
                }
            } else {
                // Both boxes are on specific synsets: exactly one pair is compared.
                Synset synset2 = (Synset) chooseSynset2ComboBox.getSelectedItem();
                Path path2 = new Path(synset2);
                ArrayList<PathNode> leastCommonSubsumer = path1.getLeastCommonSubsumer(path2);
                for (PathNode pn : leastCommonSubsumer) {
                    outputTextArea.append(synset1.getId() + " " + synset1.getAllOrthForms() + " and " + synset2.getId() + " " + synset2.getAllOrthForms() + "\n");
                    outputTextArea.append("Least Common Subsumer:" + pn.synset.getAllOrthForms() + ":" + pn.synset.getId() + "\n");
                    outputTextArea.append("The path distance is:" + pn.index + "\n");
                }

            }
            clearOutputAreaButton.setEnabled(true);
        }

    }

    /**
     * Asks for a word until the database has at least one synset for it, then shows those synsets
     * in a combo dialog for the user to pick one. Returns the picked synset, or null when the
     * choice dialog is cancelled or closed; the callers' empty NullPointerException catches then
     * end their actions.
     */
    private Synset getUserInput() {
        String word = JOptionPane.showInputDialog("Type in word here:");
        while (gnet.getSynsets(word).isEmpty()) {
            word = JOptionPane.showInputDialog("No such word found. Try again:");
        }

        JComboBox tempBox = new JComboBox();
        // The word is looked up a second time here to fill the box, instead of keeping the result
        // from the loop test.
        for (Synset syn : gnet.getSynsets(word)) {
            tempBox.addItem(syn);
        }
        tempBox.setRenderer(new SynsetListRenderer());
        Synset chosen = null;
        if (JOptionPane.showConfirmDialog(this, tempBox, "Choose a synset", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            chosen = (Synset) tempBox.getSelectedItem();
        }
        return chosen;
    }

    /**
     * Components created in initComponents. The handlers read them and toggle their enabled state
     * after the frame is built.
     */
    private javax.swing.JMenuItem allPathsRootItem;
    private javax.swing.JButton calculateSRWordsButton;
    private javax.swing.JComboBox chooseMeasureComboBox;
    private javax.swing.JComboBox chooseSynset1ComboBox;
    private javax.swing.JComboBox chooseSynset2ComboBox;
    private javax.swing.JButton clearOutputAreaButton;
    private javax.swing.JMenuItem closeMenuItem;
    private javax.swing.JMenuItem distanceToRoot;
    private javax.swing.JMenuItem fileChooserItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenuItem holonymsItem;
    private javax.swing.JMenuItem hyperonymsItem;
    private javax.swing.JMenuItem hyponymItem;
    private javax.swing.JFileChooser jFileChooser1;
    private javax.swing.JFrame jFrame1;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton leastCommonSubsumerButton;
    private javax.swing.JMenuItem meronymsItem;
    private javax.swing.JTextArea outputTextArea;
    private javax.swing.JMenu pathMenu;
    private javax.swing.JMenu relationsMenu;
    private javax.swing.JMenuItem shortestPathRootItem;
    private javax.swing.JButton showPathButton;
    private javax.swing.JLabel w1Label;
    private javax.swing.JLabel w2Label;
    private javax.swing.JTextField word1TextField;
    private javax.swing.JTextField word2TextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * Loads GermaNet from gLocation and word frequencies from frequencies.csv in fLocation,
     * creating that file first when it is absent. XML and IO failures are logged and end the
     * program.
     */
    private static void loadGNet(String gLocation, String fLocation) {
        // Any exception other than the two caught below travels up to main, whose catch-all prints
        // it and exits.
        try {
            gnet = new GermaNet(gLocation, true);
            File directory = new File(fLocation);
            File[] files = directory.listFiles();
            // Only the directory's own entries are checked, by exact file name; subdirectories are
            // not searched.
            for (File f : files) {
                if (f.getName().equals("frequencies.csv")) {
                    frequencies = Frequency.loadFreq(fLocation + "/" + "frequencies.csv");
                    break;
                }
            }
            // no frequency file yet: compute it first, then load it
            if (frequencies == null) {
                // The computed file is written into the same directory and then read back with the
                // same loader, so both branches load frequencies from the file.
                Frequency.assignFrequencies(fLocation, gnet);
                frequencies = Frequency.loadFreq(fLocation + "/" + "frequencies.csv");
            }
        } catch (XMLStreamException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            System.exit(1);
        } catch (IOException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            System.exit(1);
        }
    }

    /**
     * Exactly two arguments open the window; exactly five run a batch with no GUI; three or four
     * print usage to the console; fewer than two show a usage dialog and exit. The first argument
     * is the GermaNet path and the second is the frequency directory.
     */
    public static void main(String[] args) {

        if (args.length < 2) {
            JOptionPane.showMessageDialog(null, "USAGE: pathToGermaNet, frequencyDirectory");
            // Missing arguments end the process with status 0 after the dialog is closed.
            System.exit(0);
        } else {
            System.out.println("GermaNet location: " + args[0]);
            System.out.println("Frequecy lists location: " + args[1]);
            // Both lists start empty, not null, because the word handlers call size() on the other
            // word's list.
            synsets1 = new ArrayList<Synset>();
            synsets2 = new ArrayList<Synset>();
            // A first argument with no forward slash is split on the backslash. The regex literal
            // is needed because split takes a regular expression, and this same string is appended
            // after each kept segment.
            String pathSplitter = "/";
            if (!args[0].contains("/")) {
                pathSplitter = "\\\\";
            }
            // The last segment is dropped: /a/b/GN splits into "", a, b and GN, and rebuilding all
            // but the last gives /a/b/.
            String[] gNetPathArray = args[0].split(pathSplitter);
            String gNetPath = "";
            for (int i = 0; i < gNetPathArray.length - 1; i++) {
                gNetPath += gNetPathArray[i];
                gNetPath += pathSplitter;

            }
            iniFilePath = gNetPath;
            System.out.println("*.ini file location: " + gNetPath);

            // For each argument that contains a forward slash, the part before its last slash must
            // be an existing directory, or the process exits. For /data/out.csv, /data must exist;
            // arguments without a forward slash are not checked.
            for (int i = 0; i < args.length; i++) {
                File f1 = new File(args[i]);
                if (args[i].contains("/")) {
                    File path = new File(f1.getPath().substring(0, f1.getPath().lastIndexOf("/")));
                    if (!path.isDirectory()) {
                        JOptionPane.showMessageDialog(null, "Path " + f1.getAbsolutePath() + " is invalid.");
                        System.exit(0);
                    }
                }
            }
            // Any exception escaping either mode is printed with its stack trace, and the process
            // exits with status 0.
            try {
                if (args.length > 2) {
                    // Batch mode needs exactly five arguments: database, frequency directory, pair
                    // file, output file and part-of-speech key.
                    if (args.length == 5) {
                        loadGNet(args[0], args[1]);
                        String wordPairsFile = args[2];
                        String outputFileName = args[3];
                        // Lowercasing and removing hyphens make -N and n the same key.
                        String selectedPOS = args[4].toLowerCase();
                        selectedPOS = selectedPOS.replace("-", "");

                        System.out.println("GUI is not loaded. You are working in the commmand line mode");


                        WordListReader wlr = new WordListReader(new File(wordPairsFile));
                        List<List<String>> wordList = wlr.getWords();
                        System.out.print("Part of speech filtering: ");
                        Integer posTagIndex = 0;
                        // Each letter is tested on its own, and a later match overwrites an
                        // earlier one: nv prints both nouns and verbs and ends with code 3. A key
                        // with none of l, n, a, v keeps 0 and prints no label.
                        if (selectedPOS.contains("l")) {
                            posTagIndex = 0;
                            System.out.println("all parts of speech");
                        }
                        if (selectedPOS.contains("n")) {
                            posTagIndex = 1;
                            System.out.println("nouns");
                        }
                        if (selectedPOS.contains("a")) {
                            posTagIndex = 2;
                            System.out.println("adjectives");
                        }
                        if (selectedPOS.contains("v")) {
                            posTagIndex = 3;
                            System.out.println("verbs");
                        }
                        System.out.println("");
                        // Batch mode always uses all measures, with the same fixed last argument
                        // of 0 as the menu run.
                        String searchResults = RelatednessMeasureOutput.resultforWordList(wordList, "All Measures", gnet, frequencies, posTagIndex, 0);
                        System.out.println("Prepearing to save the results");
                        try {
                            // The output name is used exactly as given, with no .csv appended,
                            // unlike the menu run.
                            PrintWriter outputFile = new PrintWriter(outputFileName);
                            outputFile.println(searchResults);
                            outputFile.close();
                            System.out.println("Results have been saved in " + outputFileName + " (as a CSV file)");
                        } catch (FileNotFoundException ex) {
                            System.out.println("An error has occurred. Results have not been saved\n");
                        }
                    } else {
                            // Three or four arguments only print usage; nothing is loaded, and
                            // main returns normally.
                            System.out.println("");
                            System.out.println("Some arguments are missing");
                            System.out.println("USAGE: <pathToGermaNet> <frequencyDirectory> <listOfWordPairs> <outputFile> <partOfSpeechTag>");
                            System.out.println("partOfSpeechTag keys: l - all, n - nouns, a - adjectives, v - verbs");
                            System.out.println("");
                        }
                } else {
                    // The database is loaded on the main thread first. The frame is then created
                    // and shown on the event dispatch thread, so no handler can run before gnet is
                    // set.
                    loadGNet(args[0], args[1]);
                    EventQueue.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            new MainFrame().setVisible(true);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.exit(0);
            }
        }
    }
}
