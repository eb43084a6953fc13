/*
 * Reports a place id that is not a valid long, with its message read from the package's
 * ConfigMessages bundle.
 */
package it.syneza.locate.memory;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class WrongIdException extends ConfigurationException {
	private static final String MSG_BUNDLE_NAME = WrongIdException.class.getPackage().getName() + ".ConfigMessages";
	private static final String MSG_NAME = "WrongIdException";
	
	public WrongIdException(String wrongId) {
		// The bad id fills placeholder {0} of the bundle text.
		super(MessageFormat.format(ResourceBundle.getBundle(MSG_BUNDLE_NAME).getString(MSG_NAME), wrongId));
	}
}
