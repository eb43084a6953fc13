/*
 * Hibernate user type that maps PlaceType values, used by the type filter of PlaceSpecification.
 */
package it.syneza.locate.hibernate;

import it.syneza.dominate.hibernate.types.EnumUserType;
import it.syneza.locate.PlaceType;

public class PlaceTypeHibernateType extends EnumUserType<PlaceType> {

	public PlaceTypeHibernateType() {
		super(PlaceType.class);
	}

}
