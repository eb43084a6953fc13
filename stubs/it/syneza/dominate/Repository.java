// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate;

import it.syneza.dominate.specifications.Specification;

import java.util.List;

public interface Repository<K, T> {
	/**
	 * The entities the specification is satisfied by, at most as many as setLast allows.
	 */
	List<T> list(Specification<T> specification);

	T get(K id);

	void put(T entity);

	void setLast(int last);
}
