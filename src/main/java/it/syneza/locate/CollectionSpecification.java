/*
 * Filters candidates by membership: a candidate passes when the collection read from its named
 * bean property contains the set value. A null value lets every candidate pass. The property is
 * read by name through commons-beanutils PropertyUtils.
 */
package it.syneza.locate;

import it.syneza.dominate.specifications.Assembler;
import it.syneza.dominate.specifications.Specification;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Satisfied when the collection held by the property contains the value. A null value filters
 * nothing.
 */
public class CollectionSpecification<T> implements Specification<T> {
	private String property;
	private Object value;

	public CollectionSpecification(String property) {
		this.property = property;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public boolean isSatisfiedBy(T candidate) {
		// With no value set, all candidates are kept and the property is never read.
		if (value == null) {
			return true;
		}
		try {
			// The property must hold a Collection. A null property value fails on contains, and
			// any other type fails the cast, both unchecked.
			return ((Collection<?>)PropertyUtils.getProperty(candidate, property)).contains(value);
		} catch (IllegalAccessException e) {
			// The reflection failures are wrapped unchecked because isSatisfiedBy declares no
			// checked exceptions.
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns true for any assembler it is offered.
	 */
	public boolean supportsAssembler(Assembler assembler) {
		return true;
	}

}
