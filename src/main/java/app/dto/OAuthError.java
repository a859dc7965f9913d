/*
 * Reads an OAuth error body's "error" and "error_description" into strings that start empty, so a
 * missing key yields "" rather than null.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OAuthError {

    @SerializedName("error_description")
    @Expose
    private String errorDescription = "";
    @SerializedName("error")
    @Expose
    private String error = "";

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    public final String getError() {
        return this.error;
    }

}
