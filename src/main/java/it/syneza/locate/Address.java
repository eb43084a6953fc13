/*
 * Address holds a street, a zip code and a Place, and each setter fires a property change so
 * listeners see every edit. The province and the allowed zip codes are not stored; they are worked
 * out from the current place on each call. Equality and hash code are computed by reflection over
 * the fields, and clone gives the copy its own listener support.
 */
package it.syneza.locate;

import it.syneza.common.properties.Derived;
import it.syneza.common.properties.PropertyChangeSupport;
import it.syneza.dominate.hibernate.validators.NotBlank;
import it.syneza.dominate.util.PropertyChangeEmitter;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.hibernate.validator.NotNull;

public class Address implements PropertyChangeEmitter, Cloneable {
	/**
	 * Transient, so serialization skips it and so do the reflection-based equals and hashCode,
	 * which leave out transient fields by default; clone replaces it.
	 */
	private transient PropertyChangeSupport pChange = new PropertyChangeSupport(this);
	private String street;
	private Place place;
	private String zipCode;

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		pChange.firePropertyChange(propertyName,oldValue,newValue);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pChange.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pChange.removePropertyChangeListener(listener);
	}

	@NotBlank
	public String getStreet() {
		return street;
	}
	
	public void setStreet(String street) {
		// The old value is read before the assignment so the event carries both values.
		String old = getStreet();
		this.street = street;
		firePropertyChange("street", old, street);
	}
	
	@NotNull
	public Place getPlace() {
		return place;
	}
	
	public void setPlace(Place place) {
		Place old = getPlace();
		this.place = place;
		firePropertyChange("place", old, place);
	}
	
	@Derived(dependsOn="place") 
	public Place getProvince() {
		Place place = getPlace();
		if (place == null) {
			return null;
		}
		// getParent returns this place when it is already a province, otherwise it climbs the
		// parent chain; a chain with no province ancestor yields null.
		Place province = place.getParent(PlaceType.PROVINCE);
		if (province == null) {
			return null; //Should never happen???
		} else {
			return province;
		}
	}
	
	public String getZipCode() {
		return zipCode;
	}
	
	public void setZipCode(String zipCode) {
		String old = getZipCode();
		this.zipCode = zipCode;
		firePropertyChange("zipCode", old, zipCode);
	}
	
	@Derived(dependsOn="place")
	public Collection<String> getZipCodeValues() {
		if (getPlace() == null) {
			// With no place the result is an immutable empty set. Otherwise it is the place's own
			// zip code set, so changes made through it change the Place.
			return Collections.emptySet();
		} else {
			return getPlace().getZipCodes();
		}
	}
	
	public Address clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly. Without the next line the copy would share the
		// original's listener support and fire events with the original as their source.
		Address clone = (Address)super.clone();
		clone.pChange = new PropertyChangeSupport(clone);
		return clone;
	}
	
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

}
