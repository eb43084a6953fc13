/*
 * Checks that PlaceTypeHibernateType writes a place type into a JDBC column as its constant name
 * and reads the same constant back, using an in-memory H2 database.
 */
package it.syneza.locate.hibernate;

import static org.junit.Assert.assertEquals;

import it.syneza.locate.PlaceType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class PlaceTypeHibernateTypeTest {

	@Test
	public void storesAPlaceTypeByNameAndReadsItBack() throws Exception {
		PlaceTypeHibernateType type = new PlaceTypeHibernateType();
		// An H2 in-memory database exists only while a connection to it is open.
		// Try-with-resources closes this one at the end, dropping the table.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:places")) {
			connection.createStatement().execute("create table place (type varchar(20))");
			PreparedStatement insert = connection.prepareStatement("insert into place (type) values (?)");
			type.nullSafeSet(insert, PlaceType.PROVINCE, 1);
			insert.executeUpdate();
			ResultSet rs = connection.createStatement().executeQuery("select type from place");
			rs.next();
			// The stored text is the enum constant's name.
			assertEquals("PROVINCE", rs.getString("type"));
			assertEquals(PlaceType.PROVINCE, type.nullSafeGet(rs, new String[] {"type"}, null));
		}
	}
}
