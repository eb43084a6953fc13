/*
 * Tests PlaceEditor on the sample places. It checks the country, region and province choice lists,
 * which narrow as each level above is chosen, and the field validations. It also checks how
 * doCommand creates a place under the most specific choice, or adds a zip code to an existing
 * place, before resetting the editor. The descriptions helper turns a list into one
 * space-separated string, so a whole list can be compared in one assertion.
 */
package it.syneza.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import it.syneza.dominate.RepositoryRegistry;
import it.syneza.dominate.validation.DefaultValidator;
import it.syneza.dominate.validation.ValidationResult.ResultType;
import it.syneza.locate.memory.MemoryPlaceRepository;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class PlaceEditorTest {
	/**
	 * A new editor per test, over places loaded again before each test, so the place created in
	 * any test gets id 9.
	 */
	private PlaceEditor editor = new PlaceEditor();

	@Before
	public void registerPlaces() {
		RepositoryRegistry.instance().register(Place.class, MemoryPlaceRepository.load(getClass().getResourceAsStream("/places.xml")));
	}

	private static String descriptions(List<Place> places) {
		StringBuilder result = new StringBuilder();
		for (Place place : places) {
			// A null entry prints as a dash: for example [null, FRANCIA, ITALIA] gives "- FRANCIA
			// ITALIA".
			result.append(place == null ? "-" : place.getDescription()).append(' ');
		}
		// trim removes the trailing space left after the last entry.
		return result.toString().trim();
	}

	@Test
	public void listsFollowTheChoicesAbove() {
		assertEquals("- FRANCIA ITALIA", descriptions(editor.getCountryValues()));
		// With no country chosen, the region list holds only the null entry.
		assertEquals("-", descriptions(editor.getRegionValues()));
		// With nothing chosen, COUNTRY is the only type that can be created.
		assertEquals(Arrays.asList(PlaceType.COUNTRY), editor.getTypeValues());
		editor.setCountry(Place.repository().get(1L));
		assertEquals("- LAZIO", descriptions(editor.getRegionValues()));
		editor.setRegion(Place.repository().get(2L));
		assertEquals("- LATINA ROMA", descriptions(editor.getProvinceValues()));
		editor.setProvince(Place.repository().get(3L));
		// Once a province is chosen, TOWN is the only type left, and it becomes the editor's type.
		assertEquals(Arrays.asList(PlaceType.TOWN), editor.getTypeValues());
		assertEquals(PlaceType.TOWN, editor.getType());
	}

	@Test
	public void fieldValidations() {
		assertEquals(ResultType.INVALID, editor.validateDescription(" ").getType());
		assertNull(editor.validateDescription("ROMA"));
		// An overlong zip code is invalid, while a null one passes when nothing is chosen.
		assertEquals(ResultType.INVALID, editor.validateZipCode("00100000000").getType());
		assertNull(editor.validateZipCode(null));
		editor.setCountry(Place.repository().get(1L));
		editor.setProvince(Place.repository().get(7L));
		// Under province 7, the new place needs a zip code, so empty text is invalid.
		assertEquals(ResultType.INVALID, editor.validateZipCode("").getType());
		DefaultValidator validator = new DefaultValidator(editor);
		// Validating by property name also reaches the editor's own constraints on short
		// description and type.
		assertEquals(ResultType.INVALID, validator.validateProperty("shortDescription", "ROM").getType());
		assertEquals(ResultType.INVALID, validator.validateProperty("type", null).getType());
	}

	@Test
	public void createsANewPlaceUnderTheMostSpecificChoiceThenResets() {
		editor.setCountry(Place.repository().get(1L));
		editor.setProvince(Place.repository().get(3L));
		editor.setDescription("Ciampino");
		editor.setZipCode("00043");
		// validate returns null when every check passes.
		assertNull(editor.validate());
		// The bean is taken before doCommand because the command resets the editor afterwards.
		Place created = editor.getEditingBean();
		editor.doCommand();
		// The new place gets id 9, one above the highest loaded id 8. Its parent is the most
		// specific choice, province 3.
		assertEquals(Long.valueOf(9), created.getId());
		assertSame(Place.repository().get(3L), created.getParent());
		assertEquals(PlaceType.TOWN, created.getType());
		assertEquals("[00043]", created.getZipCodes().toString());
		// After the command, the choices and the typed text are all cleared.
		assertNull(editor.getCountry());
		assertNull(editor.getDescription());
	}

	@Test
	public void aRegionNeedsNoZipCode() {
		editor.setCountry(Place.repository().get(1L));
		editor.setType(PlaceType.REGION);
		editor.setDescription("Toscana");
		assertNull(editor.validateZipCode(null));
		editor.doCommand();
		// The description is stored upper-cased, and a region is created with no zip codes.
		assertEquals("TOSCANA", Place.repository().get(9L).getDescription());
		assertEquals(0, Place.repository().get(9L).getZipCodes().size());
	}

	@Test
	public void anExistingPlaceGetsTheZipCode() {
		editor.setCountry(Place.repository().get(1L));
		editor.setProvince(Place.repository().get(3L));
		editor.setDescription("frascati");
		editor.setZipCode("00044");
		// "frascati" matches the existing place 6 under province 3, which already holds 00044, so
		// that zip code is invalid.
		assertEquals(ResultType.INVALID, editor.validate().getType());
		editor.setZipCode("00045");
		assertNull(editor.validate());
		editor.doCommand();
		assertEquals("[00044, 00045]", Place.repository().get(6L).getZipCodes().toString());
		// No place is created: the new zip code goes onto place 6, matched by description
		// regardless of case.
		assertNull(Place.repository().get(9L));
	}
}
