// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.hibernate.types;

import java.sql.Types;
import java.util.Properties;

import org.hibernate.type.EnumType;

/**
 * Hibernate user type that stores an enum constant by its name.
 */
@SuppressWarnings("serial")
public class EnumUserType<E extends Enum<E>> extends EnumType {

	public EnumUserType(Class<E> enumClass) {
		Properties parameters = new Properties();
		parameters.setProperty(ENUM, enumClass.getName());
		parameters.setProperty(TYPE, String.valueOf(Types.VARCHAR));
		setParameterValues(parameters);
	}
}
