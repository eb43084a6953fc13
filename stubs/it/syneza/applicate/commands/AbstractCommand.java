// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.applicate.commands;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A command a form binds to. doCommand and cancelCommand are the base steps that subclasses call
 * last: both reset a Resettable command whose toBeReset is true.
 */
public abstract class AbstractCommand {
	private final PropertyChangeSupport pChange = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pChange.addPropertyChangeListener(listener);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		pChange.firePropertyChange(propertyName, oldValue, newValue);
	}

	public void doCommand() {
		resetIfWanted();
	}

	public void cancelCommand() {
		resetIfWanted();
	}

	private void resetIfWanted() {
		if (this instanceof Resettable && ((Resettable) this).toBeReset()) {
			((Resettable) this).reset();
		}
	}
}
