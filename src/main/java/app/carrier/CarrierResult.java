/*
 * Gson model with four string fields filled from the JSON keys label, value, code and description,
 * exposed through getters only, with no setters.
 */
package app.carrier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One health plan carrier as the server lists it.
 */
public final class CarrierResult {

    /**
     * A key missing from the JSON leaves its field null, and its getter then returns null.
     */
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
