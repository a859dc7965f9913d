/*
 * Gson model of a claim's patient: display name, first and last name, and relationship. Each is
 * null when its key is absent.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Patient {

    @SerializedName("displayName")
    @Expose
    public String displayName;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("relationship")
    @Expose
    public String relationship;
}
