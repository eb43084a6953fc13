/*
 * An organization with a description and a set of member places. Membership is kept on both sides:
 * adding a member also records the organization on the place.
 */
package it.syneza.locate;

import it.syneza.dominate.Described;
import it.syneza.dominate.EntityImpl;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class Organization extends EntityImpl implements Described {
	private String description;
	private Set<Place> members = new HashSet<Place>();

	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public Collection<Place> getMembers() {
		return members;
	}
	
	public boolean hasMember(Place member) {
		return members.contains(member);
	}
	
	public void addMember(Place member) {
		// The check ends the mutual calls: Place.addOrganization calls back into addMember, which
		// now finds the place present and returns.
		if (!hasMember(member)) {
			members.add(member);
			member.addOrganization(this);
		}
	}

}
