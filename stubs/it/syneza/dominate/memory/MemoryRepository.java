// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.memory;

import it.syneza.dominate.EntityImpl;
import it.syneza.dominate.Repository;
import it.syneza.dominate.specifications.Specification;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A repository over the map given to it, keyed by entity id.
 */
public class MemoryRepository<K, T extends EntityImpl> implements Repository<K, T> {
	private final Map<K, T> content;
	private int last = Integer.MAX_VALUE;

	public MemoryRepository(Map<K, T> content) {
		this.content = content;
	}

	public List<T> list(Specification<T> specification) {
		return content.values().stream().filter(specification::isSatisfiedBy).limit(last).collect(Collectors.toList());
	}

	public T get(K id) {
		return content.get(id);
	}

	/**
	 * An entity without id gets the largest id stored plus one.
	 */
	@SuppressWarnings("unchecked")
	public void put(T entity) {
		if (entity.getId() == null) {
			entity.setId(content.values().stream().mapToLong(EntityImpl::getId).max().orElse(0) + 1);
		}
		content.put((K) entity.getId(), entity);
	}

	public void setLast(int last) {
		this.last = last;
	}
}
