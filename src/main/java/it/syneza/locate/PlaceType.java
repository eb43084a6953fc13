/*
 * Lists the kinds of place and gives each a localized description, looked up in a resource bundle
 * by the constant's name.
 */
package it.syneza.locate;

import it.syneza.dominate.Described;

import java.util.ResourceBundle;

public enum PlaceType implements Described {
	TOWN, PROVINCE, REGION, COUNTRY;
	
	private static final ResourceBundle DESCRIPTIONS = ResourceBundle.getBundle("it.syneza.locate.PlaceTypeDescriptions");

	public String getDescription() {
		return DESCRIPTIONS.getString(name());
	}

}
