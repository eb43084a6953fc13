// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.specifications;

import it.syneza.dominate.hibernate.filters.ComparisonType;

/**
 * A text property equal to the value (EXACT) or beginning with it (STARTS). A null value
 * filters nothing.
 */
public class StringSpecification<T> extends PropertySpecification<T> {
	private String value;
	private ComparisonType comparisonType = ComparisonType.EXACT;

	private StringSpecification(String property) {
		super(property);
	}

	public static <T> StringSpecification<T> newInstance(String property) {
		return new StringSpecification<T>(property);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ComparisonType getComparisonType() {
		return comparisonType;
	}

	public void setComparisonType(ComparisonType comparisonType) {
		this.comparisonType = comparisonType;
	}

	public boolean isSatisfiedBy(T candidate) {
		if (value == null) {
			return true;
		}
		Object text = propertyOf(candidate);
		if (!(text instanceof String)) {
			return false;
		}
		return comparisonType == ComparisonType.STARTS ? ((String) text).startsWith(value) : text.equals(value);
	}
}
