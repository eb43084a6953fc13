// Stands in for the maker's framework class of this name, which is not part of this project.
package it.syneza.applicate.commands;

/**
 * A command that edits one bean.
 */
public abstract class AbstractBeanEditor<T> extends AbstractCommand {
	private T editingBean;

	public void setEditingBean(T editingBean) {
		this.editingBean = editingBean;
	}

	public T getEditingBean() {
		return editingBean;
	}
}
