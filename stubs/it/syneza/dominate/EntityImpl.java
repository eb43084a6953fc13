// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate;

public class EntityImpl {
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
