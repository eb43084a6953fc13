// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.validation;

/**
 * What a validation found; validators give null when all is well.
 */
public class ValidationResult {
	public enum ResultType { INVALID }

	private final ResultType type;
	private final String message;

	public ValidationResult(ResultType type, String message) {
		this.type = type;
		this.message = message;
	}

	public ResultType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
}
