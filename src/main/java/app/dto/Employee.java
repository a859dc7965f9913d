/*
 * Gson model of the employee on a claim, read through getters. None of the three strings has a
 * default, so each is null when its key is missing.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Employee {

    @SerializedName("employerName")
    @Expose
    private String employerName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;

    public final String getEmployerName() {
        return this.employerName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

}
