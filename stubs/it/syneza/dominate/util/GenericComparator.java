// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.util;

import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.beanutils.BeanComparator;

/**
 * Orders beans by a property, ascending or descending.
 */
public class GenericComparator<T> implements Comparator<T> {
	private final Comparator<T> comparator;

	public GenericComparator(String property, boolean ascending) {
		Comparator<T> byProperty = new BeanComparator<T>(property);
		comparator = ascending ? byProperty : Collections.reverseOrder(byProperty);
	}

	public int compare(T first, T second) {
		return comparator.compare(first, second);
	}
}
