// Stands in for part of the maker's framework: the common base of its property filters here.
package it.syneza.dominate.specifications;

import org.apache.commons.beanutils.PropertyUtils;

abstract class PropertySpecification<T> implements Specification<T> {
	private final String property;

	PropertySpecification(String property) {
		this.property = property;
	}

	/**
	 * Read with PropertyUtils, so a mapped property such as "code(ISTAT)" works too.
	 */
	Object propertyOf(T candidate) {
		try {
			return PropertyUtils.getProperty(candidate, property);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean supportsAssembler(Assembler assembler) {
		return true;
	}
}
