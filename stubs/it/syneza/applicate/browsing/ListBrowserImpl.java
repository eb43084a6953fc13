// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.applicate.browsing;

import it.syneza.applicate.selection.SelectionEvent;
import it.syneza.applicate.selection.SelectionListener;
import it.syneza.dominate.Repository;
import it.syneza.dominate.specifications.Specification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists what the repository holds under the specification, read again on every call, and keeps
 * one selected object.
 */
@SuppressWarnings("serial")
public class ListBrowserImpl<K, T> implements Serializable {
	private Repository<K, T> repository;
	private Specification<T> specification;
	private T selectedObject;
	private final List<SelectionListener> selectionListeners = new ArrayList<SelectionListener>();

	public void setRepository(Repository<K, T> repository) {
		this.repository = repository;
	}

	public Specification<T> getSpecification() {
		return specification;
	}

	public void setSpecification(Specification<T> specification) {
		this.specification = specification;
	}

	public List<T> getList() {
		return repository.list(specification);
	}

	/**
	 * Null clears the selection. Every listener hears every call.
	 */
	public void select(T object) {
		selectedObject = object;
		for (SelectionListener listener : selectionListeners) {
			listener.objectSelected(new SelectionEvent(this));
		}
	}

	public void select(int index) {
		select(getList().get(index));
	}

	public T getSelectedObject() {
		return selectedObject;
	}

	public void addSelectionListener(SelectionListener listener) {
		selectionListeners.add(listener);
	}
}
