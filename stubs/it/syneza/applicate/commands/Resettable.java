// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.applicate.commands;

/**
 * A command that starts afresh after it is done or cancelled, when toBeReset says so.
 */
public interface Resettable {
	void reset();

	boolean toBeReset();
}
