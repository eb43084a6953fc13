/*
 * Creates a place under a country, region and province chosen step by step, or adds a zip code to
 * places that already match. Each choice fires change events for the lists that depend on it, and
 * the allowed place types narrow as levels are chosen. Descriptions are upper-cased. validate
 * rejects a place that already exists, and doCommand stores a new place or updates the existing
 * matches through the repository. reset prepares the command for the next place.
 */
package it.syneza.locate;

import it.syneza.applicate.commands.AbstractCommand;
import it.syneza.applicate.commands.Resettable;
import it.syneza.dominate.util.GenericComparator;
import it.syneza.dominate.validation.ValidationResult;
import it.syneza.dominate.validation.ValidationResult.ResultType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.validator.Length;
import org.hibernate.validator.NotNull;

public class PlaceEditor extends AbstractCommand implements Resettable {
	private Place country;
	private Place region;
	private Place province;
	private Place newPlace = new Place();
	private String zipCode;
	/**
	 * Compares places by their description property; used to order every choice list.
	 */
	private GenericComparator<Place> placeComparator = new GenericComparator<Place>("description",true);
	
	public List<Place> getCountryValues() {
		List<Place> result = new ArrayList<Place>();
		PlaceSpecification spec = new PlaceSpecification();
		spec.setPlaceTypes(Arrays.asList(PlaceType.COUNTRY));
		result.addAll(Place.repository().list(spec));
		Collections.sort(result,placeComparator);
		// The null goes in after sorting, so every list starts with an empty choice.
		result.add(0,null);
		return result;
	}

	public Place getCountry() {
		return country;
	}
	
	public void setCountry(Place country) {
		this.country = country;
		// The null old and new values only tell listeners to read the dependent lists and
		// attributes again.
		firePropertyChange("regionValues", null, null);
		firePropertyChange("provinceValues", null, null);
		firePropertyChange("availableAttribute", null, null);
		firePropertyChange("typeValues", null, null);
	}
	
	public List<Place> getRegionValues() {
		List<Place> result = new ArrayList<Place>();
		if (country != null) {
			PlaceSpecification spec = new PlaceSpecification();
			spec.setPlaceTypes(Arrays.asList(PlaceType.REGION));
			spec.setParent(country);
			result.addAll(Place.repository().list(spec));
			Collections.sort(result,placeComparator);
			
		}
		result.add(0,null);
		return result;
	}
	
	public void setRegion(Place region) {
		this.region = region;
		firePropertyChange("provinceValues", null, null);
		firePropertyChange("availableAttribute", null, null);
		firePropertyChange("typeValues", null, null);
	}
	
	public Place getRegion() {
		return region;
	}
	
	public List<Place> getProvinceValues() {
		List<Place> result = new ArrayList<Place>();
		// With no region chosen, provinces are searched directly under the country; with neither
		// chosen, the list holds only the empty choice.
		Place parentPlace = region;
		if (parentPlace == null) {
			parentPlace = country;
		}
		if (parentPlace != null) {
			PlaceSpecification spec = new PlaceSpecification();
			spec.setPlaceTypes(Arrays.asList(PlaceType.PROVINCE));
			spec.setParent(parentPlace);
			result.addAll(Place.repository().list(spec));
			Collections.sort(result,placeComparator);
		}
		result.add(0,null);
		return result;
	}
	
	public Place getProvince() {
		return province;
	}
	
	public void setProvince(Place province) {
		Place old = this.province;
		this.province = province;
		firePropertyChange("province", old,province);
		firePropertyChange("typeValues", null, null);
	}
	
	public void setDescription(String description) {
		// StringUtils.upperCase returns null for null, so clearing the field stores null.
		newPlace.setDescription(StringUtils.upperCase(description));
		firePropertyChange("description", null, null);
	}
	
	public String getDescription() {
		return newPlace.getDescription();
	}
	
	public ValidationResult validateDescription(String description) {
		// A null result means the value is valid.
		if (StringUtils.isBlank(description)) {
			return new ValidationResult(ResultType.INVALID, "Inserire valore non nullo");
		} else {
			return null;
		}
	}
	
	public void setShortDescription(String shortDescription) {
		newPlace.setShortDescription(StringUtils.upperCase(shortDescription));
	}
	
	@Length(max=2)
	public String getShortDescription() {
		return newPlace.getShortDescription();
	}
	
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	
	public String getZipCode() {
		return zipCode;
	}
	
	public void setType(PlaceType type) {
		newPlace.setType(type);
	}
	
	public ValidationResult validateZipCode(String zipCode) {
		// Length is checked first. Example: a 12-character zip is rejected whatever the type. A
		// blank zip is rejected only when the resolved type is TOWN.
		if (!StringUtils.isBlank(zipCode) && zipCode.length() > 10) {
			return new ValidationResult(ResultType.INVALID, "il cap non può superare 10 caratteri");
		} else if (PlaceType.TOWN.equals(this.getType()) && StringUtils.isBlank(zipCode)) {
			return new ValidationResult(ResultType.INVALID, "inserire un cap per il luogo");
		} else {
			return null;
		}
	}
	
	public List<PlaceType> getTypeValues() {
		// Example: country and province set, region not: COUNTRY, PROVINCE and REGION are removed,
		// leaving TOWN and any other constants. With no country, only COUNTRY and constants other
		// than the four named here remain. Removing an absent constant does nothing.
		List<PlaceType> result = new ArrayList<PlaceType>(Arrays.asList(PlaceType.values()));
		if (country != null) {
			result.remove(PlaceType.COUNTRY);
		} else {
			result.remove(PlaceType.REGION);
			result.remove(PlaceType.PROVINCE);
			result.remove(PlaceType.TOWN);
		}
		if (region != null) {
			result.remove(PlaceType.REGION);
		}
		if (province != null) {
			result.remove(PlaceType.PROVINCE);
			result.remove(PlaceType.REGION);
		}
		return result;
	}
	
	@NotNull
	public PlaceType getType() {
		// This getter also writes: a type that is missing or no longer allowed is replaced by the
		// first allowed one. Example: PROVINCE chosen, then a province selected, so the type
		// becomes the first remaining value.
		if (newPlace.getType() == null || !getTypeValues().contains(newPlace.getType())) {
			newPlace.setType(getTypeValues().get(0));
		}
		return newPlace.getType();
	}
	
	public boolean isAvailableAttribute(String attribute) {
		// Only "region" and "province" are reported as available; any other name, null included,
		// gives false.
		if ("region".equals(attribute)) {
			return true;
		} else if ("province".equals(attribute)) {
			return true;
		} else {
			return false;
		}
	}
	
	public Place getEditingBean() {
		return newPlace;
	}

	private Place getParentPlace() {
		// The nearest chosen level is province, then region, then country; null when nothing is
		// chosen, so the place is stored without a parent.
		Place parentPlace = province;
		if (parentPlace == null) {
			parentPlace = region;
		}
		if (parentPlace == null) {
			parentPlace = country;
		}
		return parentPlace;
	}
	
	/**
	 * The lookup ignores the zip code. No match creates newPlace under the parent. Otherwise every
	 * match is stored again. A zip code, when one is given, is added in both cases.
	 */
	@Override
	public void doCommand() {
		PlaceSpecification spec = new PlaceSpecification();
		spec.setPlaceTypes(Arrays.asList(this.getType()));
		spec.setParent(getParentPlace());
		// Unlike validate, this search leaves the zip code out, so it finds places that differ
		// only in zip code.
		spec.setDescription(this.getDescription());
		List<Place> luoghiTrovati = Place.repository().list(spec);

		
		if (luoghiTrovati.isEmpty()) { //se non trovo niente creo il nuovo luogo...
			// A blank zip code is not added.
			if (!StringUtils.isBlank(getZipCode())) {
				newPlace.addZipCode(getZipCode());
			}
			newPlace.setParent(getParentPlace());
			Place.repository().put(newPlace);
		} else { //se trovo comuni da aggiornare ci aggiungo la zipCode
			// Every match gets the zip code (the TreeSet ignores a repeat) and is stored again.
			for (Place luogo : luoghiTrovati) {
				if (!StringUtils.isBlank(getZipCode())) {
					luogo.addZipCode(getZipCode());
				}
				Place.repository().put(luogo);
			}
		}
		
		// The parent command step runs only after the repository writes.
		super.doCommand();
	}

	@Override
	public void cancelCommand() {
        super.cancelCommand();
    }

	public void reset() {
		// A fresh Place keeps the next command from changing the instance just stored. No change
		// events are fired here.
		newPlace = new Place();
		country = null;
		region = null;
		province = null;
		zipCode = null;
	}

	public boolean toBeReset() {
		// Always true, so the command is reset every time.
		return true;
	}
	
	public ValidationResult validate() {
		PlaceSpecification spec = new PlaceSpecification();
		spec.setPlaceTypes(Arrays.asList(this.getType()));
		spec.setParent(getParentPlace());
		spec.setDescription(this.getDescription());
		// This search includes the zip code, unlike the one in doCommand.
		spec.setZipCode(this.getZipCode());
		List<Place> luoghiTrovati = Place.repository().list(spec);
		if (!luoghiTrovati.isEmpty()) {
			return new ValidationResult(ResultType.INVALID, "Luogo già esistente");
		} else {
			return null;
		}
	}
	
}
