/*
 * Builds a search filter over places out of child specifications: description text, a set of place
 * types, a parent place, a zip code and any number of named codes. The constructor registers the
 * fixed children. A code child is created and registered the first time its code name is set.
 * Getters and setters read and write the child values directly, and only the description and its
 * comparison type fire property-change events. Criteria-based assemblers are refused.
 */
package it.syneza.locate;

import it.syneza.dominate.hibernate.filters.ComparisonType;
import it.syneza.dominate.specifications.Assembler;
import it.syneza.dominate.specifications.ConjunctionSpecification;
import it.syneza.dominate.specifications.EntitySpecification;
import it.syneza.dominate.specifications.MultipleEnumSpecification;
import it.syneza.dominate.specifications.StringSpecification;
import it.syneza.dominate.specifications.hibernate.CriteriaAssembler;
import it.syneza.locate.hibernate.PlaceTypeHibernateType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PlaceSpecification extends ConjunctionSpecification<Place> {
	/**
	 * Matches the description property; its comparison type is read and changed through
	 * getDescriptionType and setDescriptionType.
	 */
	private StringSpecification<Place> descriptionSpecification = StringSpecification.newInstance("description");
	/**
	 * Holds one code filter per code name, filled lazily by setCode so that each name gets exactly
	 * one registered child.
	 */
	private Map<String, StringSpecification<Place>> codeSpecifications = new HashMap<String, StringSpecification<Place>>();
	/**
	 * Filters the type property against a collection of PlaceType values, mapped through
	 * PlaceTypeHibernateType.
	 */
	private MultipleEnumSpecification<Place, PlaceType> placeTypeSpec = MultipleEnumSpecification.newInstance("type", PlaceType.class, PlaceTypeHibernateType.class);
	private EntitySpecification<Place, Long, Place> parentSpecification = EntitySpecification.newInstance("parent", Place.class);
	private CollectionSpecification<Place> zipCodeSpecification = new CollectionSpecification<Place>("zipCodes");
	
	public PlaceSpecification() {
		addSpecification(descriptionSpecification);
		addSpecification(placeTypeSpec);
		addSpecification(parentSpecification);
		addSpecification(zipCodeSpecification);
	}
	
	public String getZipCode() {
		return (String)zipCodeSpecification.getValue();
	}

	public void setZipCode(String zipCode) {
		zipCodeSpecification.setValue(zipCode);
	}

	public String getDescription() {
		return descriptionSpecification.getValue();
	}
	
	public void setDescription(String description) {
		String old = getDescription();
		descriptionSpecification.setValue(description);
		firePropertyChange("description", old, description);
	}
	
	public ComparisonType getDescriptionType() {
		return descriptionSpecification.getComparisonType();
	}
	
	public void setDescriptionType(ComparisonType filterType) {
		ComparisonType old = getDescriptionType();
		descriptionSpecification.setComparisonType(filterType);
		firePropertyChange("descriptionType", old, filterType);
	}
	
	public Collection<PlaceType> getPlaceTypes() {
		return placeTypeSpec.getValue();
	}
	
	public void setPlaceTypes(Collection<PlaceType> placeTypes) {
		placeTypeSpec.setValue(placeTypes);
	}
	
	/**
	 * Searches all the places having the specified
	 * code value. The code must have the specified
	 * name. For example if you pass the name "ISTAT"
	 * the schema will search on istat code.
	 * 
	 * @param codeName The name of the code to search
	 * @return The code value
	 */
	public String getCode(String codeName) {
		StringSpecification<Place> codeSpecification = codeSpecifications.get(codeName);
		if (codeSpecification != null) {
			return codeSpecification.getValue();
		}
		// A name never passed to setCode has no filter, so null is returned.
		return null;
	}
	
	/**
	 * Sets a value for the search on the place code.
	 * 
	 * @see getCode
	 * @param codeName The name of the code to search
	 * @param value The value to search
	 */
	public void setCode(String codeName, String value) {
		StringSpecification<Place> codeSpecification = codeSpecifications.get(codeName);
		// The first use of a name creates a child on the path code(name) with exact comparison and
		// registers it; for example setCode("ISTAT", "001") builds code(ISTAT), and later calls
		// for ISTAT only change its value.
		if (codeSpecification == null) {
			codeSpecification = StringSpecification.newInstance("code(" + codeName + ")");
			codeSpecification.setComparisonType(ComparisonType.EXACT);
			codeSpecifications.put(codeName, codeSpecification);
			addSpecification(codeSpecification);
		}
		codeSpecification.setValue(value);
	}

	public void setParent(Place parent) {
		parentSpecification.setValue(parent);
	}

	public Place getParent() {
		return parentSpecification.getValue();
	}
	
	@Override
	public boolean supportsAssembler(Assembler assembler) {
		// Criteria assemblers are rejected outright; every other assembler is decided by the
		// parent class.
		if (assembler instanceof CriteriaAssembler) return false;
		return super.supportsAssembler(assembler);
	}

}
