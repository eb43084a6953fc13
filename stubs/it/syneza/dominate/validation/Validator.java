// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.validation;

public interface Validator {
	/**
	 * Null when the value would be valid for the property, else what is wrong with it.
	 */
	ValidationResult validateProperty(String propertyName, Object value);
}
