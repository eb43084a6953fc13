// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.specifications;

/**
 * A property holding the given entity (K is the type of its id). A null value filters nothing.
 */
public class EntitySpecification<T, K, E> extends PropertySpecification<T> {
	private E value;

	private EntitySpecification(String property) {
		super(property);
	}

	public static <T, K, E> EntitySpecification<T, K, E> newInstance(String property, Class<E> entityClass) {
		return new EntitySpecification<T, K, E>(property);
	}

	public E getValue() {
		return value;
	}

	public void setValue(E value) {
		this.value = value;
	}

	public boolean isSatisfiedBy(T candidate) {
		return value == null || value.equals(propertyOf(candidate));
	}
}
