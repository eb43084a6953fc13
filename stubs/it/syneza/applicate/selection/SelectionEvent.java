// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.applicate.selection;

import java.util.EventObject;

/**
 * Its source is the browser whose selection changed.
 */
@SuppressWarnings("serial")
public class SelectionEvent extends EventObject {

	public SelectionEvent(Object browser) {
		super(browser);
	}
}
