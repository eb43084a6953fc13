/*
 * Places form a tree through their parents, each node typed by a PlaceType. Lookups by type climb
 * the chain, and currency and locale are inherited from the nearest ancestor that sets them.
 * Organization membership is kept on both sides together with Organization. Named codes identify a
 * place, and fromCode finds a place by one of them through the registry's repository.
 */
package it.syneza.locate;

import it.syneza.dominate.Described;
import it.syneza.dominate.EntityImpl;
import it.syneza.dominate.Repository;
import it.syneza.dominate.RepositoryRegistry;

import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.ObjectUtils;

/**
 * Indica un luogo di un certo tipo; ad ogni
 * luogo è associato un nome (un riferimento).
 * 
 *
 */

public class Place extends EntityImpl implements Described {
	private PlaceType type;
	private String description;
	private String shortDescription;
	private Place parent;
	/**
	 * A TreeSet keeps zip codes sorted and drops duplicates, so adding one twice has no effect.
	 */
	private Set<String> zipCodes = new TreeSet<String>();
	private Currency currency;
	private Locale locale;
	private Set<Organization> organizations = new HashSet<Organization>();
	/**
	 * One value per code name; setCode overwrites an earlier value.
	 */
	private Map<String, String> code = new HashMap<String, String>();
	
	public PlaceType getType() {
		return type;
	}

	public void setType(PlaceType placeType) {
		this.type = placeType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getShortDescription() {
		return shortDescription;
	}
	
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}
	
	public Place getTypedParent(String type) {
		// PlaceType.valueOf throws IllegalArgumentException for a name that is not a constant.
		return getParent(PlaceType.valueOf(type));
	}
	
	public Place getParent(PlaceType placeType) {
		// ObjectUtils.equals is null-safe. Example: for a town under a province under a region,
		// getParent(REGION) fails at the town and the province and returns the region. It returns
		// null once a place without a parent is reached.
		if (ObjectUtils.equals(placeType, type)) {
			return this;
		} else if (parent == null) { //FIXME: qui dovrebbe diventare un errore!
			return null;
		} else {
			return parent.getParent(placeType);
		}
	}

	public Place getParent() {
		return parent;
	}
	
	public void setParent(Place parent) {
		this.parent = parent;
	}
	
	public Set<String> getZipCodes() {
		return zipCodes;
	}
	
	public void addZipCode(String zipCode) {
		zipCodes.add(zipCode);
	}
	
	public Currency getCurrency() {
		// Inheritance example: a town with no currency, under a region with none, under a country
		// with one, returns the country's currency. It is null only when no place in the chain
		// sets one.
		if (currency == null && parent != null) {
			return parent.getCurrency();
		} else {
			return currency;
		}
	}
	
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public Locale getLocale() {
		if (locale == null && parent != null) {
			return parent.getLocale();
		} else {
			return locale;
		}
	}
	
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	
	public Collection<Organization> getOrganizations() {
		return organizations;
	}
	
	public void addOrganization(Organization organization) {
		// The guard ends the mutual calls with Organization.addMember.
		if (!isMemberOf(organization)) {
			organizations.add(organization);
			organization.addMember(this);
		}
	}
	
	public boolean isMemberOf(Organization organization) {
		return organizations.contains(organization);
	}
	
	public String getCode(String codeName) {
		return code.get(codeName);
	}
	
	public void setCode(String codeName, String codeValue) {
		code.put(codeName, codeValue);
	}
	
	public static Repository<Long, Place> repository() {
		return RepositoryRegistry.instance().getRepository(Place.class);
	}
	
	public static Place fromCode(String codeName, String codeValue) {
		PlaceSpecification spec = new PlaceSpecification();
		spec.setCode(codeName, codeValue);
		List<Place> all = repository().list(spec);
		// Zero matches and more than one match both give null, so an ambiguous code looks the same
		// as an unknown one.
		if (all.size() == 1) {
			return all.get(0);
		} else {
			return null;
		}
	}
	
}
