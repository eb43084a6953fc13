/*
 * Tests Address against the sample places: which property changes it announces when its place is
 * set, how its street is validated, value equality and cloning, and how AddressEditor links a
 * PlaceSelector to the edited address. Before each test the places are loaded again into the
 * shared registry, so changes made by one test do not carry into the next.
 */
package it.syneza.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.syneza.dominate.RepositoryRegistry;
import it.syneza.dominate.validation.DefaultValidator;
import it.syneza.dominate.validation.ValidationResult.ResultType;
import it.syneza.locate.memory.MemoryPlaceRepository;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AddressTest {
	/**
	 * JUnit builds a new test instance for each method, so each test starts from an empty Address.
	 */
	private Address address = new Address();

	@Before
	public void registerPlaces() {
		// Registering replaces the repository of any earlier test, so every lookup by id sees the
		// file's places as loaded.
		RepositoryRegistry.instance().register(Place.class, MemoryPlaceRepository.load(getClass().getResourceAsStream("/places.xml")));
	}

	@Test
	public void changingThePlaceTellsOfItsProvinceAndZipCodes() {
		final List<String> heard = new ArrayList<String>();
		address.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				heard.add(event.getPropertyName());
			}
		});
		// Before any place is set, the zip code list is empty rather than null.
		assertTrue(address.getZipCodeValues().isEmpty());
		address.setPlace(Place.repository().get(4L));
		// Setting the place is heard as three changes: the place itself, and the province and zip
		// code values that follow from it.
		assertTrue(heard.containsAll(List.of("place", "province", "zipCodeValues")));
		// Place 4's province is place 3, its parent.
		assertSame(Place.repository().get(3L), address.getProvince());
		assertEquals("[00100, 00118]", address.getZipCodeValues().toString());
		address.setPlace(Place.repository().get(2L));
		// Place 2 is a region, with no province at or above it, so the province goes back to null.
		assertNull(address.getProvince());
	}

	@Test
	public void aBlankStreetIsInvalid() {
		DefaultValidator validator = new DefaultValidator(address);
		// White space alone is invalid. A valid value gives null rather than a result object.
		assertEquals(ResultType.INVALID, validator.validateProperty("street", " ").getType());
		assertNull(validator.validateProperty("street", "VIA ROMA 1"));
	}

	@Test
	public void equalsByValueAndClone() throws CloneNotSupportedException {
		address.setStreet("VIA ROMA 1");
		address.setPlace(Place.repository().get(4L));
		Address other = new Address();
		other.setStreet("VIA ROMA 1");
		other.setPlace(Place.repository().get(4L));
		assertEquals(address, other);
		assertEquals(address.hashCode(), other.hashCode());
		Address clone = address.clone();
		// The clone is a distinct object that still compares equal.
		assertNotSame(address, clone);
		assertEquals(address, clone);
		// The zip code takes part in equality, so this one extra field makes the two addresses
		// differ.
		other.setZipCode("00100");
		assertTrue(!address.equals(other));
	}

	@Test
	public void editorBindsItsSelectorWhicheverSetterComesSecond() {
		AddressEditor editor = new AddressEditor();
		editor.setEditingBean(address);
		editor.setPlaceSelector(new PlaceSelector(new PlaceBrowser()));
		// Typing a description that matches one place selects place 5 and writes it into the
		// address. The editor's zip code list then follows that place.
		editor.getPlaceSelector().setDescription("FIUMICINO");
		assertSame(Place.repository().get(5L), address.getPlace());
		assertEquals("[00054]", editor.getZipCodeValues().toString());

		AddressEditor second = new AddressEditor();
		second.setPlaceSelector(new PlaceSelector(new PlaceBrowser()));
		Address other = new Address();
		second.setEditingBean(other);
		second.getPlaceSelector().setDescription("FRASCATI");
		assertSame(Place.repository().get(6L), other.getPlace());
	}
}
