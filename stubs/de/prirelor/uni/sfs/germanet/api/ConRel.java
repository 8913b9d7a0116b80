/*
 * Stand-in for the GermaNet Java API, which is its maker's and cannot be had here: only the
 * conceptual relations that this program names.
 */
package de.prirelor.uni.sfs.germanet.api;

/**
 * Conceptual relations between synsets, named as in the con_rel elements of the XML files.
 */
public enum ConRel {
    has_hypernym,
    has_hyponym,
    has_member_meronym,
    has_member_holonym,
    has_component_meronym,
    has_component_holonym,
    has_portion_meronym,
    has_portion_holonym,
    has_substance_meronym,
    has_substance_holonym
}
