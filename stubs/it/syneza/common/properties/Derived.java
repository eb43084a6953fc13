// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.common.properties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter whose value follows from the named properties: PropertyChangeSupport tells its
 * listeners of it whenever one of them changes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Derived {
	String[] dependsOn();
}
