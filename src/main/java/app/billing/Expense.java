package app.billing;

import java.io.Serializable;

/**
 * One expense type or provider the description dialog lists: its name and whether it is the
 * checked one.
 */
public class Expense implements Serializable {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Id of the expense type this row stands for; -1 until set. */
    private long id = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
