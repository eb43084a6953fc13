/*
 * Tests PlaceSpecification against an in-memory repository loaded straight from the sample file,
 * without the registry. ids() collects the ids of the places the current spec keeps into a
 * TreeSet, so results compare sorted, whatever order the repository returns.
 */
package it.syneza.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.syneza.dominate.Repository;
import it.syneza.dominate.hibernate.filters.ComparisonType;
import it.syneza.dominate.specifications.Assembler;
import it.syneza.dominate.specifications.hibernate.CriteriaAssembler;
import it.syneza.locate.memory.MemoryPlaceRepository;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class PlaceSpecificationTest {
	private Repository<Long, Place> repository = MemoryPlaceRepository.load(getClass().getResourceAsStream("/places.xml"));
	private PlaceSpecification spec = new PlaceSpecification();

	private Set<Long> ids() {
		Set<Long> ids = new TreeSet<Long>();
		for (Place place : repository.list(spec)) {
			ids.add(place.getId());
		}
		return ids;
	}

	private static Set<Long> ids(Long... ids) {
		return new TreeSet<Long>(Arrays.asList(ids));
	}

	@Test
	public void unsetFiltersKeepEveryPlace() {
		// A code type with a null value adds no filter, so all 8 places remain.
		spec.setCode("ISTAT", null);
		assertEquals(8, ids().size());
	}

	@Test
	public void description() {
		spec.setDescription("ROMA");
		assertEquals(ids(3L, 4L), ids());
		// By default the description must match whole, so F alone finds nothing. STARTS turns it
		// into a prefix match.
		spec.setDescription("F");
		assertEquals(ids(), ids());
		spec.setDescriptionType(ComparisonType.STARTS);
		assertEquals(ids(5L, 6L, 8L), ids());
	}

	@Test
	public void typesParentZipCodeAndCode() {
		// The listed types are alternatives. The parent filter then keeps only places under place
		// 2, without place 2 itself.
		spec.setPlaceTypes(Arrays.asList(PlaceType.PROVINCE, PlaceType.REGION));
		assertEquals(ids(2L, 3L, 7L), ids());
		spec.setParent(repository.get(2L));
		assertEquals(ids(3L, 7L), ids());
		// A new spec for each check, so the earlier filters do not narrow it.
		spec = new PlaceSpecification();
		spec.setZipCode("00100");
		assertEquals(ids(4L), ids());
		spec = new PlaceSpecification();
		spec.setCode("ISTAT", "058120");
		assertEquals(ids(5L), ids());
	}

	@Test
	public void declinesTheCriteriaAssembler() {
		// A criteria assembler is declined, while a plain assembler is accepted.
		assertFalse(spec.supportsAssembler(new CriteriaAssembler() {}));
		assertTrue(spec.supportsAssembler(new Assembler() {}));
	}
}
