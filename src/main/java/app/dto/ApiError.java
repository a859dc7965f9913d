/*
 * Gson model of an error body that carries a message and a status code, both held as text.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiError {

    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("statusCode")
    @Expose
    private String statusCode = "";

    public final String getMessage() {
        return this.message;
    }

}
