/*
 * Extends a titled, paragraph-bearing message with a numeric code, a description and additional
 * info, and implements the ErrorInfoDetails contract from the result package. Gson writes each
 * field under a capitalized name and also reads the lower-case form. Response keeps one of these
 * as its error message, and ErrorMessage subclasses it to wrap a Throwable.
 */
package com.elrifen.framework.comm;

import result.ErrorInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtendedMessage extends Message implements ErrorInfo.ErrorInfoDetails {

    /**
     * Marks a message that carries no code; the no-argument constructor starts every message with
     * -1.
     */
    public static final int NO_CODE = -1;

    /**
     * Gson writes "Code" but also accepts "code" when reading; the same naming holds for the
     * fields below.
     */
    @Expose
    @SerializedName(value = "Code", alternate = "code")
    protected int code;

    @Expose
    @SerializedName(value = "Description", alternate = "description")
    protected String description;

    @Expose
    @SerializedName(value = "AdditionalInfo", alternate = "additionalInfo")
    protected String additionalInfo;

    /**
     * Default constructor.
     */
    public ExtendedMessage() {
        this.code = NO_CODE;
    }

    /**
     * Passes title and paragraph up through Message to TitledMessage, then sets the three fields
     * added here.
     */
    public ExtendedMessage(String title, String paragraph, int code, String description, String additionalInfo) {
        super(title, paragraph);
        this.code = code;
        this.description = description;
        this.additionalInfo = additionalInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
