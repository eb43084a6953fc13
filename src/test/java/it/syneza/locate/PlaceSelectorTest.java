/*
 * Tests PlaceBrowser and PlaceSelector over the sample places. It covers listing and selecting
 * with listener notification, and type-ahead matching that reports EXACT, MULTIPLE or NONE. It
 * also covers narrowing by place type, and binding a selection to an Address property with
 * validation. Each test builds a new browser, and a selector on it, after the places are loaded
 * again.
 */
package it.syneza.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import it.syneza.applicate.selection.SelectionEvent;
import it.syneza.applicate.selection.SelectionListener;
import it.syneza.dominate.RepositoryRegistry;
import it.syneza.dominate.validation.ValidationResult.ResultType;
import it.syneza.locate.PlaceSelector.Match;
import it.syneza.locate.memory.MemoryPlaceRepository;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class PlaceSelectorTest {
	private PlaceBrowser browser;
	private PlaceSelector selector;

	@Before
	public void registerPlaces() {
		RepositoryRegistry.instance().register(Place.class, MemoryPlaceRepository.load(getClass().getResourceAsStream("/places.xml")));
		browser = new PlaceBrowser();
		selector = new PlaceSelector(browser);
	}

	@Test
	public void browserListsSelectsAndTells() {
		final List<Object> heard = new ArrayList<Object>();
		browser.addSelectionListener(new SelectionListener() {
			public void objectSelected(SelectionEvent event) {
				heard.add(event.getSource());
			}
		});
		// With no filter set, all 8 places are listed.
		assertEquals(8, browser.getList().size());
		browser.getSpecification().setDescription("LAZIO");
		// Index 0 of the filtered list, which here holds only LAZIO.
		browser.select(0);
		assertEquals("LAZIO", browser.getSelectedObject().getDescription());
		// Selecting on the browser also updates the selector built on it, which then shows the
		// place's description.
		browser.select(Place.repository().get(8L));
		assertEquals("FRANCIA", selector.getDescription());
		// Both selections were heard, each with the browser as the event source.
		assertEquals(2, heard.size());
		assertSame(browser, heard.get(0));
	}

	@Test
	public void typeAheadSelectsASingleMatch() {
		// The text is matched as a prefix regardless of case. A single match is selected, and the
		// typed text is replaced by the full description.
		selector.setDescription("fiu");
		assertEquals(Match.EXACT, selector.getMatch());
		assertEquals("FIUMICINO", selector.getDescription());
		assertSame(Place.repository().get(5L), selector.getSelectedObject());
		// Blank text clears both the selection and the description, which becomes empty.
		selector.setDescription(" ");
		assertNull(selector.getSelectedObject());
		assertEquals("", selector.getDescription());
	}

	@Test
	public void severalOrNoMatches() {
		selector.setDescription("F");
		// Several places start with F, so nothing is selected.
		assertEquals(Match.MULTIPLE, selector.getMatch());
		assertNull(selector.getSelectedObject());
		selector.setDescription("ROMA");
		// ROMA names both a province and a town, so the match is still MULTIPLE.
		assertEquals(Match.MULTIPLE, selector.getMatch());
		selector.setDescription("X");
		assertEquals(Match.NONE, selector.getMatch());
	}

	@Test
	public void placeTypeRestrictsTheSearch() {
		// The type is given by name. Keeping only towns leaves place 4 as the single match.
		selector.setPlaceType("TOWN");
		selector.setDescription("ROMA");
		assertEquals(Match.EXACT, selector.getMatch());
		assertSame(Place.repository().get(4L), selector.getSelectedObject());
	}

	@Test
	public void selectionIsBoundAndValidated() {
		Address address = new Address();
		selector.bindTo(address, "place");
		// When the selector is bound and nothing is chosen, validation fails.
		assertEquals(ResultType.INVALID, selector.validate().getType());
		// Selecting by id fills in the description and writes the place into the bound property.
		selector.setSelectedObjectId(6L);
		assertEquals("FRASCATI", selector.getDescription());
		assertSame(Place.repository().get(6L), address.getPlace());
		assertNull(selector.validate());
	}
}
