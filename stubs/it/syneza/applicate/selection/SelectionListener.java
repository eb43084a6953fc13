// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.applicate.selection;

import java.util.EventListener;

public interface SelectionListener extends EventListener {
	void objectSelected(SelectionEvent event);
}
