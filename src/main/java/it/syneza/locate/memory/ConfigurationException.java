/*
 * Unchecked exception that wraps failures while reading place configuration, such as XML parsing
 * errors.
 */
package it.syneza.locate.memory;

public class ConfigurationException extends RuntimeException {
	
	public ConfigurationException() {
		super();
	}

	public ConfigurationException(Throwable e) {
		super(e);
	}

	public ConfigurationException(String msg) {
		super(msg);
	}
}
