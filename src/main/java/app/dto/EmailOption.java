/*
 * An email preference entry as received: the id and on/off state from EmailOptionBase, plus
 * display text and a changeable flag.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EmailOption extends EmailOptionBase implements Serializable {

    @SerializedName("displayText")
    @Expose
    private String displayText = "";
    /**
     * Defaults to true, so an option whose JSON omits isChangeable counts as changeable.
     */
    @SerializedName("isChangeable")
    @Expose
    private boolean changeable = true;

    public final String getDisplayText() {
        return this.displayText;
    }
    public final boolean isChangeable() {
        return this.changeable;
    }

}
