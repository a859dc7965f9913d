package notifications;

import java.io.Serializable;

/**
 * One profile option as a preferences screen shows it: a labelled switch that is on or off
 * (enabled, also read as checked), and that the user may change unless it is read-only.
 */
public class ProfileInfo implements Serializable {

    private long optionId;
    private boolean enabled;
    private String value = "";
    private boolean visible = true;
    private String label;
    private boolean readOnly;

    public long getOptionId() {
        return optionId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return enabled;
    }

    public void updateChecked(boolean checked) {
        this.enabled = checked;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The switch text; the same text as the label.
     */
    public String getTitle() {
        return label;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isEditable() {
        return !readOnly;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
