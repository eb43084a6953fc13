// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.validation;

import it.syneza.dominate.validation.ValidationResult.ResultType;

import org.hibernate.validator.ClassValidator;
import org.hibernate.validator.InvalidValue;

/**
 * Checks a value against the Hibernate Validator constraints on a property of the bean's class.
 */
public class DefaultValidator implements Validator {
	private final Object bean;

	public DefaultValidator(Object bean) {
		this.bean = bean;
	}

	public ValidationResult validateProperty(String propertyName, Object value) {
		InvalidValue[] invalid = new ClassValidator<>(bean.getClass()).getPotentialInvalidValues(propertyName, value);
		return invalid.length == 0 ? null : new ValidationResult(ResultType.INVALID, invalid[0].getMessage());
	}
}
