/*
 * Translates SAX events from the place XML into calls on PlaceRepositoryContentBuilder. Text
 * between tags is buffered and handed over when an element ends. Place elements open and close
 * places, and code elements pass their name attribute along with the text. Description and zipcode
 * elements add to the current place, and any other element except places is set as a bean property
 * named after the tag.
 */
package it.syneza.locate.memory;

import it.syneza.encapsulate.dates.GenericTimeInterval;

import java.io.CharArrayWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxEventsHandler extends DefaultHandler {
	private PlaceRepositoryContentBuilder builder;
	private CharArrayWriter cDataBuffer = new CharArrayWriter();
	private Locale descriptionLocale;
	/**
	 * Name attribute of the open code element, kept from its start tag until its end tag.
	 */
	private String codeName;
	
	public SaxEventsHandler(PlaceRepositoryContentBuilder builder) {
		super();
		if (builder == null) throw new NullPointerException();
		this.builder = builder;
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) throws SAXException {
		if (qName.equals("place")) {
			String stringId = attrs.getValue("id");
			try {
				builder.newPlace(
					attrs.getValue("type"),
					Long.parseLong(stringId)
				);
			} catch (NumberFormatException e) {
				// A missing id attribute also ends here, since Long.parseLong rejects null.
				throw new WrongIdException(stringId);
			}
		} else if (qName.equals("code")) {
			codeName = attrs.getValue("name");
		} else if (qName.equals("description")) {
		} else if (qName.equals("zipcode")) {
		} else if (qName.equals("places")) {
		} else if (qName.equals("validity")) {
		}
		// The buffer is reset on every start tag, so it holds only text written since the last
		// opening tag.
		cDataBuffer.reset();
	}
	
	private GenericTimeInterval parseValidity(String fromString, String toString) {
		DateFormat fmt = DateFormat.getDateInstance();
		Date from = null;
		if (!StringUtils.isBlank(fromString)) {
			try {
				from = fmt.parse(fromString);
			} catch (ParseException e) {
				throw new RuntimeException(e);
			}
		}
		Date to = null;
		if (!StringUtils.isBlank(toString)) {
			try {
				to = fmt.parse(toString);
			} catch (ParseException e) {
				throw new RuntimeException(e);
			}
		}
		return new GenericTimeInterval(from, to);
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		// SAX may split one run of text across several calls, so chunks are appended rather than
		// replaced.
		cDataBuffer.write(ch, start, length);
	}

	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if (qName.equals("place")) {
			builder.endPlace();
		} else if (qName.equals("code")) {
			builder.setCode(codeName, cDataBuffer.toString());
		} else if (qName.equals("description")) {
			builder.addDescription(cDataBuffer.toString());
		} else if (qName.equals("zipcode")) {
			builder.addZipCode(cDataBuffer.toString());
		} else if (qName.equals("places")) {
		} else {
			builder.setProperty(qName, cDataBuffer.toString());
		}
	}
	
}
