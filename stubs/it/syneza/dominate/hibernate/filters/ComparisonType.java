// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.hibernate.filters;

public enum ComparisonType {
	EXACT, STARTS
}
