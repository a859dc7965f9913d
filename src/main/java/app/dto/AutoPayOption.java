/*
 * Carries an auto-pay option in both directions. Callers build an outgoing body with the two
 * setters, and Gson fills the remaining fields from a response, which are then read through
 * getters. The nested types describe the current selection and each selectable entry.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AutoPayOption {

    @SerializedName("effectiveDate")
    @Expose
    private String effectiveDate;
    /**
     * Primitive int, so Gson always writes it, as 0 if never set, and reads a missing key as 0.
     */
    @SerializedName("programOptionTypeId")
    @Expose
    private int programOptionTypeId;

    /**
     * No format check is made; the string is sent exactly as given.
     */
    public final void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public final void setProgramOptionTypeId(int programOptionTypeId) {
        this.programOptionTypeId = programOptionTypeId;
    }

    /*
     * The option card as ClaimApi.fetchAccount answers it. These stay null in a request body, so
     * Gson leaves them out of it.
     */
    @SerializedName("selectedOption")
    @Expose
    private OptionType selectedOption;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("options")
    @Expose
    private List<OptionItem> options;
    @SerializedName("footer")
    @Expose
    private String footer;
    /**
     * Boxed, so null means the key was absent, which callers can tell apart from false.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("autoPayActive")
    @Expose
    private Boolean autoPayActive;

    public final OptionType getSelectedOption() { return selectedOption; }
    public final String getTitle() { return title; }
    public final String getLabel() { return label; }
    public final String getNote() { return note; }
    public final String getDescription() { return description; }
    /**
     * Returns the stored list itself, so changes by a caller show up in this object; null when the
     * response had no options.
     */
    public final List<OptionItem> getOptions() { return options; }
    public final String getFooter() { return footer; }
    public final Boolean getEnabled() { return enabled; }
    public final Boolean getAutoPayActive() { return autoPayActive; }

    /** The option type chosen now. */
    public static final class OptionType {
        /**
         * Primitive, so a response without "id" leaves 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("code")
        @Expose
        private String code;

        public final int getId() { return id; }
        public final String getCode() { return code; }
    }

    /** One choice of the card; value is the option's code, e.g. "AUTO_PMP". */
    public static final class OptionItem {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("subtitle")
        @Expose
        private String subtitle;
        @SerializedName("value")
        @Expose
        private String value;
        /**
         * Primitive, so an entry without this key reads as false.
         */
        @SerializedName("highlighted")
        @Expose
        private boolean highlighted;

        public final String getTitle() { return title; }
        public final String getSubtitle() { return subtitle; }
        public final String getValue() { return value; }
        public final boolean isHighlighted() { return highlighted; }
    }
}
