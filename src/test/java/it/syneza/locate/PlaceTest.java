/*
 * Tests Place on the sample data. It checks finding the nearest place of a given type among a
 * place and its ancestors, and the currency inherited from the nearest ancestor that sets one. It
 * also checks organization membership recorded on both sides, the PlaceType description, and
 * lookup by code.
 */
package it.syneza.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.syneza.dominate.RepositoryRegistry;
import it.syneza.locate.memory.MemoryPlaceRepository;

import java.util.Currency;

import org.junit.Before;
import org.junit.Test;

public class PlaceTest {

	@Before
	public void registerPlaces() {
		RepositoryRegistry.instance().register(Place.class, MemoryPlaceRepository.load(getClass().getResourceAsStream("/places.xml")));
	}

	@Test
	public void parentsOfAType() {
		Place town = Place.repository().get(4L);
		// The search counts the place itself, so a town is its own TOWN parent.
		assertSame(town, town.getParent(PlaceType.TOWN));
		// The type can also be given by its name.
		assertSame(Place.repository().get(2L), town.getTypedParent("REGION"));
		// Place 8 has no region at or above it, so the result is null.
		assertNull(Place.repository().get(8L).getParent(PlaceType.REGION));
	}

	@Test
	public void currencyAndLocaleComeFromTheNearestAncestor() {
		Place town = Place.repository().get(4L);
		Place.repository().get(1L).setCurrency(Currency.getInstance("EUR"));
		// The town has no currency of its own and takes its country's. Setting its own currency
		// then overrides the inherited one.
		assertEquals(Currency.getInstance("EUR"), town.getCurrency());
		town.setCurrency(Currency.getInstance("CHF"));
		assertEquals(Currency.getInstance("CHF"), town.getCurrency());
		// A place with no parent and no currency gives null.
		assertNull(new Place().getCurrency());
	}

	@Test
	public void organizationMembershipIsKeptOnBothSides() {
		Place town = Place.repository().get(4L);
		Organization organization = new Organization();
		// Adding from either side makes the membership visible from both.
		organization.addMember(town);
		assertTrue(town.isMemberOf(organization));
		Organization other = new Organization();
		town.addOrganization(other);
		assertTrue(other.hasMember(town));
		assertEquals(2, town.getOrganizations().size());
	}

	@Test
	public void placeTypeDescription() {
		assertEquals("Comune", PlaceType.TOWN.getDescription());
	}

	@Test
	public void fromCodeGivesOnlyASingleMatch() {
		// A code held by exactly one place returns that place, while an unknown code gives null.
		assertSame(Place.repository().get(5L), Place.fromCode("ISTAT", "058120"));
		assertNull(Place.fromCode("ISTAT", "999999"));
		Place.repository().get(6L).setCode("ISTAT", "058120");
		// Once place 6 holds the same code there are two matches, so the lookup gives null.
		assertNull(Place.fromCode("ISTAT", "058120"));
	}
}
