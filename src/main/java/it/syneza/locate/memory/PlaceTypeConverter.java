/*
 * Turns a type name into a PlaceType constant; the text must match a constant name exactly.
 */
package it.syneza.locate.memory;

import it.syneza.locate.PlaceType;

import org.apache.commons.beanutils.Converter;

public class PlaceTypeConverter implements Converter {

	public Object convert(Class c, Object value) {
		return PlaceType.valueOf((String)value);
	}

}
