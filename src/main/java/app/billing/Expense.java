package app.billing;

import java.io.Serializable;

/**
 * One expense type or provider the description dialog lists: its name and whether it is the
 * checked one.
 */
public class Expense implements Serializable, Comparable<Expense> {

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

    /** Orders rows by name, ignoring case, so names with the same first letter stand together. */
    @Override
    public int compareTo(Expense other) {
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return String.CASE_INSENSITIVE_ORDER.compare(a, b);
    }
}
