// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.hibernate.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.hibernate.validator.ValidatorClass;

/**
 * Hibernate Validator constraint: the text must hold more than white space.
 */
@ValidatorClass(NotBlankValidator.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface NotBlank {
	String message() default "non può essere vuoto";
}
