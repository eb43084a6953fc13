/*
 * Exposes an Address's street and zip code, plus its derived province and zip code choices, as
 * properties of the editor, passing each call through to the editing bean. It keeps a
 * PlaceSelector bound to the bean's "place" property whichever of the bean and the selector is set
 * first, so selections in the selector are written into the address.
 */
package it.syneza.locate;

import it.syneza.applicate.commands.AbstractBeanEditor;
import it.syneza.applicate.context.hibernate.SameContext;

import java.util.Collection;

public class AddressEditor extends AbstractBeanEditor<Address> {

	private PlaceSelector placeSelector;
	
	public void setEditingBean(Address editingBean) {
		super.setEditingBean(editingBean);
		if (placeSelector != null) {
			placeSelector.bindTo(getEditingBean(), "place");
		}
		// By JavaBeans convention a null property name tells listeners that any property may have
		// changed, so every field shown for the new bean is read again.
		firePropertyChange(null, null, null);
	}
	
	public String getStreet() {
		return getEditingBean().getStreet();
	}
	
	public void setStreet(String street) {
		getEditingBean().setStreet(street);
	}
	
	public Place getProvince() {
		return getEditingBean().getProvince();
	}
	
	public String getZipCode() {
		return getEditingBean().getZipCode();
	}
	
	public void setZipCode(String zipCode) {
		getEditingBean().setZipCode(zipCode);
	}
	
	public Collection<String> getZipCodeValues() {
		return getEditingBean().getZipCodeValues();
	}

	@SameContext
	public void setPlaceSelector(PlaceSelector placeSelector) {
		this.placeSelector = placeSelector;
		// With no bean yet, binding waits until setEditingBean.
		if (getEditingBean() != null) {
			placeSelector.bindTo(getEditingBean(), "place");
		}
	}

	public PlaceSelector getPlaceSelector() {
		return this.placeSelector;
	}

	
}
