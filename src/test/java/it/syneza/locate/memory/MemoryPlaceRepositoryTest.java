/*
 * Tests loading places from XML. Nested elements give each place its parent, and attributes give
 * its type, descriptions, locale, codes and zip codes in file order. A bad id throws
 * WrongIdException carrying the id in its message, and malformed XML throws
 * ConfigurationException. The load helper feeds an inline XML string as bytes in the platform's
 * default charset.
 */
package it.syneza.locate.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import it.syneza.locate.Place;
import it.syneza.locate.PlaceType;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class MemoryPlaceRepositoryTest {

	private static MemoryPlaceRepository load(String xml) {
		return MemoryPlaceRepository.load(new ByteArrayInputStream(xml.getBytes()));
	}

	@Test
	public void loadsNestedPlacesWithTheirProperties() {
		MemoryPlaceRepository repository = MemoryPlaceRepository.load(getClass().getResourceAsStream("/places.xml"));
		Place town = repository.get(4L);
		assertEquals(PlaceType.TOWN, town.getType());
		assertEquals("ROMA", town.getDescription());
		assertSame(repository.get(3L), town.getParent());
		assertEquals("RM", town.getParent().getShortDescription());
		assertEquals(new Locale("it"), repository.get(1L).getLocale());
		assertEquals("058091", town.getCode("ISTAT"));
		// The zip codes keep the order they have in the file.
		assertEquals(Arrays.asList("00100", "00118"), Arrays.asList(town.getZipCodes().toArray()));
		// A top-level place has no parent.
		assertEquals(null, repository.get(1L).getParent());
	}

	@Test
	public void aWrongIdStopsTheLoad() {
		try {
			// fail() is reached only if the load does not throw.
			load("<places><place id='x7' type='TOWN'/></places>");
			fail();
		} catch (WrongIdException e) {
			assertEquals("Identificativo di luogo non valido: x7", e.getMessage());
		}
	}

	@Test(expected = ConfigurationException.class)
	public void malformedXmlIsAConfigurationException() {
		// The place element is never closed, so the document is not well-formed.
		load("<places><place id='1' type='TOWN'></places>");
	}
}
