// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.util;

import java.beans.PropertyChangeListener;

public interface PropertyChangeEmitter {
	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}
