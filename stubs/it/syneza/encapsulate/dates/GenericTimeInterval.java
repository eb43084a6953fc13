// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.encapsulate.dates;

import java.util.Date;

/**
 * The time from one date to another; a null end is open.
 */
public class GenericTimeInterval {
	private final Date from;
	private final Date to;

	public GenericTimeInterval(Date from, Date to) {
		this.from = from;
		this.to = to;
	}
}
