// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.common.properties;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Also fires, for each changed property, every getter of the source marked with
 * {@link Derived} as depending on it, with null old and new values.
 */
@SuppressWarnings("serial")
public class PropertyChangeSupport extends java.beans.PropertyChangeSupport {
	private final Object source;

	public PropertyChangeSupport(Object source) {
		super(source);
		this.source = source;
	}

	@Override
	public void firePropertyChange(PropertyChangeEvent event) {
		super.firePropertyChange(event);
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(source.getClass()).getPropertyDescriptors()) {
				Method getter = property.getReadMethod();
				Derived derived = getter == null ? null : getter.getAnnotation(Derived.class);
				if (derived != null && Arrays.asList(derived.dependsOn()).contains(event.getPropertyName())) {
					firePropertyChange(property.getName(), null, null);
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalStateException(e);
		}
	}
}
