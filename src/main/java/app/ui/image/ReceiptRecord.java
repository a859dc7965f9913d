/*
 * Serializable value holding one receipt record's text fields, an integer code and rank, and four
 * flags. Fields are set only by the two constructors and read through getters, with no setters.
 */
package app.ui.image;

import java.io.Serializable;

public class ReceiptRecord implements Serializable {
    private String description;
    private String category;
    private String reference;
    private String notes;
    private String name;
    private int code;
    private int rank;
    private boolean enabled;
    private boolean hidden;
    private boolean required;
    private boolean selected;

    /**
     * Short form: enabled becomes true, selected and hidden stay false, and notes, category and
     * reference stay null.
     */
    public ReceiptRecord(String name, String description, int code, boolean required, int rank) {
        this.enabled = true;
        this.name = name;
        this.description = description;
        this.code = code;
        this.required = required;
        this.rank = rank;
    }

    /**
     * Full form sets every field from its argument, including enabled. The parameter order is
     * required, selected, hidden, rank, then notes, category, reference and enabled, so callers
     * must keep the boolean positions straight.
     */
    public ReceiptRecord(String name, String description, int code, boolean isRequired, boolean isSelected, boolean isHidden,
            int rank, String notes, String category, String reference, boolean enabled) {
        this.name = name;
        this.description = description;
        this.code = code;
        this.required = isRequired;
        this.selected = isSelected;
        this.hidden = isHidden;
        this.rank = rank;
        this.notes = notes;
        this.category = category;
        this.reference = reference;
        this.enabled = enabled;
    }

    public int getCode() {
        return code;
    }

    public int getRank() {
        return rank;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getReference() {
        return reference;
    }

    public String getNotes() {
        return notes;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }
}
