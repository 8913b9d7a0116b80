/*
 * Stand-in for the GermaNet Java API, which is its maker's and cannot be had here: reads a
 * directory of GermaNet-style XML files with StAX, with only the members that this program calls.
 */
package de.prirelor.uni.sfs.germanet.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The synsets of every .xml file in a directory. Synset files hold synset elements with lexUnit
 * children (each with an orthForm) and an optional paraphrase; a relations file holds con_rel
 * elements whose name goes from "from" to "to", and whose inv, when present, goes back.
 */
public class GermaNet {
    private final Map<String, Synset> synsetsById = new LinkedHashMap<String, Synset>();
    /**
     * Keyed by orth form. A TreeMap, so a null word throws NullPointerException.
     */
    private final TreeMap<String, List<Synset>> synsetsByOrthForm;

    public GermaNet(String directory, boolean ignoreCase) throws XMLStreamException, IOException {
        synsetsByOrthForm = ignoreCase
                ? new TreeMap<String, List<Synset>>(String.CASE_INSENSITIVE_ORDER)
                : new TreeMap<String, List<Synset>>();
        File[] files = new File(directory).listFiles();
        if (files == null) {
            throw new IOException(directory + " is not a readable directory");
        }
        Arrays.sort(files);
        // Relations are linked once every file is read, as they may name synsets of later files.
        List<String[]> relations = new ArrayList<String[]>();
        for (File file : files) {
            if (file.getName().endsWith(".xml")) {
                read(file, relations);
            }
        }
        for (String[] relation : relations) {
            Synset from = synsetsById.get(relation[1]);
            Synset to = synsetsById.get(relation[2]);
            if (from == null || to == null) {
                continue;
            }
            link(relation[0], from, to);
            link(relation[3], to, from);
        }
    }

    /**
     * All synsets that have this orth form, an empty list when there are none.
     */
    public List<Synset> getSynsets(String orthForm) {
        List<Synset> found = synsetsByOrthForm.get(orthForm);
        return found == null ? new ArrayList<Synset>() : new ArrayList<Synset>(found);
    }

    /**
     * Every synset, in the order of the files.
     */
    public List<Synset> getSynsets() {
        return new ArrayList<Synset>(synsetsById.values());
    }

    private void read(File file, List<String[]> relations) throws XMLStreamException, IOException {
        InputStream in = new FileInputStream(file);
        try {
            XMLStreamReader xml = XMLInputFactory.newInstance().createXMLStreamReader(in);
            Synset synset = null;
            while (xml.hasNext()) {
                if (xml.next() != XMLStreamReader.START_ELEMENT) {
                    continue;
                }
                String element = xml.getLocalName();
                if (element.equals("synset")) {
                    synset = new Synset(xml.getAttributeValue(null, "id"), xml.getAttributeValue(null, "category"));
                    synsetsById.put(synset.getId(), synset);
                } else if (element.equals("orthForm") && synset != null) {
                    String orthForm = xml.getElementText().trim();
                    synset.addOrthForm(orthForm);
                    if (!synsetsByOrthForm.containsKey(orthForm)) {
                        synsetsByOrthForm.put(orthForm, new ArrayList<Synset>());
                    }
                    List<Synset> withForm = synsetsByOrthForm.get(orthForm);
                    if (!withForm.contains(synset)) {
                        withForm.add(synset);
                    }
                } else if (element.equals("paraphrase") && synset != null) {
                    synset.setParaphrase(xml.getElementText().trim());
                } else if (element.equals("con_rel")) {
                    relations.add(new String[] {xml.getAttributeValue(null, "name"), xml.getAttributeValue(null, "from"),
                        xml.getAttributeValue(null, "to"), xml.getAttributeValue(null, "inv")});
                }
            }
            xml.close();
        } finally {
            in.close();
        }
    }

    /**
     * Adds the relation when ConRel names it; other names, and a missing inv, are passed over.
     */
    private static void link(String name, Synset from, Synset to) {
        for (ConRel relation : ConRel.values()) {
            if (relation.name().equals(name)) {
                from.addRelation(relation, to);
            }
        }
    }
}
