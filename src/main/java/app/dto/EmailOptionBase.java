/*
 * Holds the id and on/off state of an email option, both readable and writable. EmailOption adds
 * display fields on top of it, and EmailOptionsRequest carries lists of this type.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailOptionBase implements Serializable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("isOn")
    @Expose
    private boolean on;

    public final long getId() {
        return this.id;
    }
    public final boolean isOn() {
        return this.on;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setOn(boolean on) {
        this.on = on;
    }

}
