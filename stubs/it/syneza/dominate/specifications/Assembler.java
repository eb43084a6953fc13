// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.specifications;

/**
 * Turns a specification into a query of its kind.
 */
public interface Assembler {
}
