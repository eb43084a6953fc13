// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.hibernate.validators;

import org.apache.commons.lang.StringUtils;
import org.hibernate.validator.Validator;

public class NotBlankValidator implements Validator<NotBlank> {

	public void initialize(NotBlank parameters) {
	}

	public boolean isValid(Object value) {
		return !StringUtils.isBlank((String) value);
	}
}
