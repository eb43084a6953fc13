// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate;

import java.util.HashMap;
import java.util.Map;

/**
 * The repository of each entity class, registered by the library's caller.
 */
public class RepositoryRegistry {
	private static final RepositoryRegistry INSTANCE = new RepositoryRegistry();
	private final Map<Class<?>, Repository<?, ?>> repositories = new HashMap<Class<?>, Repository<?, ?>>();

	public static RepositoryRegistry instance() {
		return INSTANCE;
	}

	public <K, T> void register(Class<T> entityClass, Repository<K, T> repository) {
		repositories.put(entityClass, repository);
	}

	@SuppressWarnings("unchecked")
	public <K, T> Repository<K, T> getRepository(Class<T> entityClass) {
		return (Repository<K, T>) repositories.get(entityClass);
	}
}
