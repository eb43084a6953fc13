/*
 * Turns a typed place name into a selected Place using a PlaceBrowser. It searches for an exact
 * name first, then by prefix, records NONE, EXACT or MULTIPLE from the number of results, and
 * selects the place when there is one result. Selections made in the browser update the
 * description and the selected place. bindTo copies each change of the selected place into a bean
 * property by reflection, and validate checks the selection against that property. setPlaceBrowser
 * must come before setDescription or setPlaceType.
 */
package it.syneza.locate;

import it.syneza.applicate.context.hibernate.SameContext;
import it.syneza.applicate.selection.SelectionEvent;
import it.syneza.applicate.selection.SelectionListener;
import it.syneza.dominate.hibernate.filters.ComparisonType;
import it.syneza.dominate.util.PropertyChangeEmitter;
import it.syneza.dominate.validation.DefaultValidator;
import it.syneza.dominate.validation.ValidationResult;
import it.syneza.dominate.validation.Validator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Viene utilizzato per permettere di selezionare luoghi in
 * base alle prime lettere del nome del luogo.<br>
 * Si utilizza indicando un browser che si occuperà poi di fare
 * la ricerca effettiva dei nomi dei luoghi.
 *
 */
public class PlaceSelector implements PropertyChangeEmitter {
	/**
	 * Contiene il significato della ricerca effettuata; NONE significa che
	 * non è stato trovato nessun luogo, EXACT verrà impostato quando viene
	 * trovato un solo luogo, MULTIPLE verrà impostato se viene trovato più di
	 * un luogo; 
	 */
	public static enum Match { NONE, EXACT, MULTIPLE };
	private static final String MATCH_PROPERTY = "match";
	private static final String SELECTED_OBJECT_PROPERTY = "selectedObject";
	private static final String DESCRIPTION_PROPERTY = "description";
	
	private Place selectedObject; 
	private String description;
	private PlaceBrowser placeBrowser;
	/**
	 * java.beans.PropertyChangeSupport does not fire when the old and new values are equal and
	 * non-null.
	 */
	private PropertyChangeSupport pChange = new PropertyChangeSupport(this);
	private SelectionListener placeBrowserSelectionListener;
	/**
	 * Null until first set. setMatch fires nothing; setDescription fires the match event itself.
	 */
	private Match match;
	private PropertyChangeListener placeListener;
	private Object boundBean;
	private String boundPropertyName;
	

	public PlaceSelector() {
	}
	
	public PlaceSelector(PlaceBrowser placeBrowser) {
		this.setPlaceBrowser(placeBrowser);
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pChange.addPropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pChange.removePropertyChangeListener(listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		pChange.firePropertyChange(propertyName, oldValue, newValue);
	}

	public PlaceBrowser getPlaceBrowser() {
		return placeBrowser;
	}

	@SameContext
	public void setPlaceBrowser(final PlaceBrowser placeBrowser) {
		this.placeBrowser = placeBrowser;
		// A non-null browser selection sets the description from the place and marks the match
		// EXACT. A null selection empties the description and leaves the match unchanged. The
		// description event is fired before the selection event, which reaches the bean bound
		// through bindTo.
		placeBrowserSelectionListener = new SelectionListener() {
			public void objectSelected(SelectionEvent event) {
				String old = description;
				Place selectedObject = placeBrowser.getSelectedObject();
				if (selectedObject != null) {
					description = selectedObject.getDescription();
					setMatch(Match.EXACT);
				} else {
					description = "";
				}
				firePropertyChange(DESCRIPTION_PROPERTY, old, description);
				setSelectedObject(selectedObject);
			}
		};
		placeBrowser.addSelectionListener(placeBrowserSelectionListener);
	}

	private void setSelectedObject(Place selectedObject) {
		// The selectedObject event is what the listener from bindTo turns into a write to the
		// bean.
		Place old = this.selectedObject;
		this.selectedObject = selectedObject;
		firePropertyChange(SELECTED_OBJECT_PROPERTY, old, selectedObject);
	}
	
	public Place getSelectedObject() {
		return selectedObject;
	}

	public void setSelectedObjectId(Long id) {
		Place old = selectedObject;
		// Only the selectedObject event is fired here. The description and match change without
		// events, and listeners see EXACT even when the selection is cleared.
		if (id == null) {
			selectedObject = null;
			description = "";
		} else {
			Place selected = Place.repository().get(id);
			selectedObject = selected;
			description = selected.getDescription();
		}
		setMatch(Match.EXACT);
		firePropertyChange(SELECTED_OBJECT_PROPERTY, old, selectedObject);
	}

	public Long getSelectedObjectId() {
		if (selectedObject == null) {
			return null;
		} else {
			return selectedObject.getId();
		}
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String newDescription) {
		// Upper-casing before the comparison means "roma" after "ROMA" counts as no change and
		// starts no search.
		String description = StringUtils.upperCase(newDescription);
		String oldDescription = getDescription();
		if (!StringUtils.equals(oldDescription, description)) {
			Match oldMatch = getMatch();
			// Blank input clears everything and counts as EXACT; the browser selection is cleared
			// after the events fire.
			if (StringUtils.isBlank(description)) {
				this.description = "";
				setMatch(Match.EXACT);
				firePropertyChange(DESCRIPTION_PROPERTY, oldDescription, this.description);
				firePropertyChange(MATCH_PROPERTY, oldMatch, this.getMatch());
				placeBrowser.select((Place)null);
			} else {
				// The browser's own specification is changed and set back, so the name filter
				// stays on it. If the exact search lists nothing, the same specification switches
				// to prefix matching before the count below is taken.
				PlaceSpecification spec = placeBrowser.getSpecification();
				spec.setDescriptionType(ComparisonType.EXACT);
				spec.setDescription(description);
				placeBrowser.setSpecification(spec);	
				if (placeBrowser.getList().size()==0) {
					placeBrowser.getSpecification().setDescriptionType(ComparisonType.STARTS);
				} 
				this.description = description;
				// Example: "ROM" matches nothing exactly. If the prefix search lists ROMA and
				// ROMANO, the result is MULTIPLE; with one result it is EXACT.
				switch(placeBrowser.getList().size()) {
				case 0: setMatch(Match.NONE);		break;
				case 1: setMatch(Match.EXACT);		break;
				default: 
					setMatch(Match.MULTIPLE);
					break;
				}
				firePropertyChange(DESCRIPTION_PROPERTY, oldDescription, description);
				firePropertyChange(MATCH_PROPERTY, oldMatch, this.getMatch());
				// The single result is selected only after the description and match events, and
				// through the browser, so its listener sets the selected place.
				if (placeBrowser.getList().size()==1) {
					placeBrowser.select(0);
				}
			}
		}
	}
	
	private void setMatch(Match match) {
		this.match = match;
	}
	
	public Match getMatch() {
		return this.match;
	}
	
	/**
	 * Restricts the searches to the PlaceType constant of that name.
	 */
	public void setPlaceType(String placeType) {
		// PlaceType.valueOf throws for an unknown name.
		placeBrowser.getSpecification().setPlaceTypes(Arrays.asList(PlaceType.valueOf(placeType)));
	}

	public void bindTo(final Object bean, final String propertyName) {
		this.boundBean = bean;
		this.boundPropertyName = propertyName;
		// Only selectedObject events are forwarded. Reflection failures are rethrown as unchecked
		// exceptions.
		placeListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (SELECTED_OBJECT_PROPERTY.equals(evt.getPropertyName())) {
					try {
						PropertyUtils.setProperty(bean, propertyName, evt.getNewValue());
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e);
					} catch (NoSuchMethodException e) {
						throw new RuntimeException(e);
					}
				}
			}			
		};
		// The listener is added before the initial read, so the selectedObject event fired below
		// writes the place reloaded from the repository back into the bean.
		addPropertyChangeListener(placeListener);
		Place initial;
		try {
			initial = (Place)PropertyUtils.getProperty(bean, propertyName);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
		// The current value is reloaded by id, so the selector holds the repository's instance.
		if (initial != null) {
			setSelectedObjectId(initial.getId());
		} else {
			setSelectedObjectId(null);
		}
	}

	public ValidationResult validate() {
		// With no bean bound there is nothing to validate against, and null is returned. Otherwise
		// the current selection is checked against the bound property's constraints, such as
		// @NotNull on Address.getPlace.
		if (boundBean != null) {
			Validator v = new DefaultValidator(boundBean);
			return v.validateProperty(boundPropertyName, this.getSelectedObject());
		} else {
			return null;
		}
	}
	
}
