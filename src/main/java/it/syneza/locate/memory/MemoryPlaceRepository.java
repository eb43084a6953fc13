/*
 * Provides an in-memory place repository filled from XML. The static load method registers a
 * converter from text to PlaceType, then runs a SAX parse through SaxEventsHandler, which drives
 * PlaceRepositoryContentBuilder. It wraps the resulting map from id to place.
 */
package it.syneza.locate.memory;

import it.syneza.dominate.memory.MemoryRepository;
import it.syneza.locate.Place;
import it.syneza.locate.PlaceType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.beanutils.ConvertUtils;
import org.xml.sax.SAXException;

public class MemoryPlaceRepository extends MemoryRepository<Long, Place> {

	protected MemoryPlaceRepository(Map<Long, Place> content) {
		super(content);
	}

	/**
	 * Reads the places of an XML stream, nested places under their parent.
	 */
	public static MemoryPlaceRepository load(InputStream xml) {
		// The registration is global in ConvertUtils and must come before parsing, because the
		// builder sets the type property through BeanUtils.
		ConvertUtils.register(new PlaceTypeConverter(), PlaceType.class);
		PlaceRepositoryContentBuilder builder = new PlaceRepositoryContentBuilder();
		try {
			// Parser setup errors, malformed XML and read failures all surface as the unchecked
			// ConfigurationException.
			SAXParserFactory.newInstance().newSAXParser().parse(xml, new SaxEventsHandler(builder));
		} catch (ParserConfigurationException e) {
			throw new ConfigurationException(e);
		} catch (SAXException e) {
			throw new ConfigurationException(e);
		} catch (IOException e) {
			throw new ConfigurationException(e);
		}
		return new MemoryPlaceRepository(builder.getRepositoryContent());
	}

}
