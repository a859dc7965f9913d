/*
 * A phone number held as display text and a separate value string, both empty by default.
 * CustomerServiceAlert holds one of these.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PhoneNumber {

    @SerializedName("text")
    @Expose
    private String text = "";
    @SerializedName("value")
    @Expose
    private String value = "";

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }
}
