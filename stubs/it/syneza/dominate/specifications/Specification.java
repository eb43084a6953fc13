// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.specifications;

public interface Specification<T> {
	boolean isSatisfiedBy(T candidate);

	/**
	 * Whether the assembler can turn this specification into its kind of query.
	 */
	boolean supportsAssembler(Assembler assembler);
}
