/*
 * Stand-in for the GermaNet Java API, which is its maker's and cannot be had here: a synset
 * with only the members that this program calls.
 */
package de.prirelor.uni.sfs.germanet.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A set of synonymous lexical units, read by GermaNet from a synset element.
 */
public class Synset {
    private final String id;
    private final String wordCategory;
    private final List<String> orthForms = new ArrayList<String>();
    private String paraphrase = "";
    private final Map<ConRel, List<Synset>> relations = new EnumMap<ConRel, List<Synset>>(ConRel.class);

    Synset(String id, String wordCategory) {
        this.id = id;
        this.wordCategory = wordCategory;
    }

    public String getId() {
        return id;
    }

    /**
     * The category attribute of the synset element: "nomen", "verben" or "adj".
     */
    public String getWordCategory() {
        return wordCategory;
    }

    public List<String> getAllOrthForms() {
        return new ArrayList<String>(orthForms);
    }

    /**
     * The paraphrase element's text, empty when the synset has none.
     */
    public String getParaphrase() {
        return paraphrase;
    }

    public List<Synset> getRelatedSynsets(ConRel relation) {
        List<Synset> related = relations.get(relation);
        return related == null ? new ArrayList<Synset>() : new ArrayList<Synset>(related);
    }

    void addOrthForm(String orthForm) {
        orthForms.add(orthForm);
    }

    void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    void addRelation(ConRel relation, Synset target) {
        if (!relations.containsKey(relation)) {
            relations.put(relation, new ArrayList<Synset>());
        }
        relations.get(relation).add(target);
    }
}
