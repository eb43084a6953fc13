// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.specifications.hibernate;

import it.syneza.dominate.specifications.Assembler;

/**
 * The assembler of Hibernate criteria queries.
 */
public interface CriteriaAssembler extends Assembler {
}
