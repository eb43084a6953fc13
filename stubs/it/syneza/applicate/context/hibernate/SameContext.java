// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.applicate.context.hibernate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a setter whose argument shares the Hibernate context of the bean it is set on.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SameContext {
}
