/*
 * Gson model of an error body with a single error string, empty by default.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("error")
    @Expose
    private String error = "";

    public final String getError() {
        return this.error;
    }

}
