/*
 * Collects places from a stream of nested start and end calls into a map keyed by id. newPlace and
 * endPlace must be called in balanced pairs. A stack keeps the enclosing places, so each new place
 * gets the innermost open place as its parent, and top-level places get null. Between those calls,
 * codes, descriptions, zip codes and other properties are written onto the current place.
 */
package it.syneza.locate.memory;

import it.syneza.locate.Place;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.Converter;

public class PlaceRepositoryContentBuilder {
	private Place current;
	private Stack<Place> parents = new Stack<Place>();
	private Map<Long, Place> repositoryContent = new HashMap<Long, Place>();
	
	static {
		// Lets BeanUtils turn text into a Locale, so properties of type Locale can be set from XML
		// text.
		ConvertUtils.register(
			new Converter() {
				public Object convert(Class type, Object value) {
					return new Locale((String)value);
				}
			},
			Locale.class
		);
	}

	public void newPlace(String type, Long id) {
		// Pushing before replacing current means the peek below returns the enclosing place, or
		// null at top level.
		parents.push(current);
		current = new Place();
		current.setId(id);
		setType(type);
		current.setParent(parents.peek());
	}
	
	private void setType(String type) {
		try {
			BeanUtils.setProperty(current, "type", type);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	public void setCode(String name, String value) {
		current.setCode(name, value);
	}
	
	public void setProperty(String name, String value) {
		try {
			BeanUtils.setProperty(current, name, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}
	
	public void addDescription(String description) {
		if (current == null) throw new RuntimeException();
		current.setDescription(description);
	}

	public void addZipCode(String code) {
		if (current == null) throw new RuntimeException();
		current.addZipCode(code);
	}
	
	public void endPlace() {
		// A place is stored only when it is closed; a repeated id replaces the earlier entry.
		repositoryContent.put(current.getId(), current);
		current = parents.pop();
	}
	
	public Map<Long, Place> getRepositoryContent() { return repositoryContent; }
}
