// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.specifications;

import it.syneza.dominate.hibernate.types.EnumUserType;

import java.util.Collection;

/**
 * A property holding one of the given constants. A null or empty value filters nothing.
 */
public class MultipleEnumSpecification<T, E extends Enum<E>> extends PropertySpecification<T> {
	private Collection<E> value;

	private MultipleEnumSpecification(String property) {
		super(property);
	}

	/**
	 * The user type tells a Hibernate query how the constants are stored.
	 */
	public static <T, E extends Enum<E>> MultipleEnumSpecification<T, E> newInstance(String property, Class<E> enumClass,
			Class<? extends EnumUserType<E>> userTypeClass) {
		return new MultipleEnumSpecification<T, E>(property);
	}

	public Collection<E> getValue() {
		return value;
	}

	public void setValue(Collection<E> value) {
		this.value = value;
	}

	public boolean isSatisfiedBy(T candidate) {
		return value == null || value.isEmpty() || value.contains(propertyOf(candidate));
	}
}
