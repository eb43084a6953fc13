// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.dominate.specifications;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

public class ConjunctionSpecification<T> implements Specification<T> {
	private final List<Specification<T>> specifications = new ArrayList<Specification<T>>();
	private final PropertyChangeSupport pChange = new PropertyChangeSupport(this);

	public void addSpecification(Specification<T> specification) {
		specifications.add(specification);
	}

	public boolean isSatisfiedBy(T candidate) {
		return specifications.stream().allMatch(s -> s.isSatisfiedBy(candidate));
	}

	public boolean supportsAssembler(Assembler assembler) {
		return specifications.stream().allMatch(s -> s.supportsAssembler(assembler));
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pChange.addPropertyChangeListener(listener);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		pChange.firePropertyChange(propertyName, oldValue, newValue);
	}
}
