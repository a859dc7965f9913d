/*
 * Declares mutable section state made of boolean flags, a count, untyped lists and a reset.
 */
package state;

import java.util.List;

public interface EnrollmentState {
    boolean isComplete();

    List getErrors();

    List getWarnings();

    boolean isRequired();

    /**
     * Label, title and name have only setters, so those texts cannot be read back through this
     * interface.
     */
    void setLabel(String label);

    int getCount();

    boolean isOpen();

    void setOpen(boolean open);

    void reset();

    boolean isHidden();

    void setCount(int count);

    void setRequired(boolean required);

    List getItems();

    boolean isEmpty();

    List getRows();

    boolean isSelected();

    boolean isDirty();

    void setTitle(String title);

    void setHidden(boolean hidden);

    void setName(String name);
}
