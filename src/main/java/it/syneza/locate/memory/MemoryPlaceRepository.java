package it.syneza.locate.memory;

import it.syneza.dominate.memory.MemoryRepository;
import it.syneza.locate.Place;

import java.util.Map;

public class MemoryPlaceRepository extends MemoryRepository<Long, Place> {

	/**
	 * Protected: only subclasses or this package can create one.
	 */
	protected MemoryPlaceRepository(Map<Long, Place> content) {
		super(content);
	}

}
