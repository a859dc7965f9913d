/*
 * Gson model of a provider's name, street address, city, state, zip and phone, all public strings
 * left null when the JSON lacks the key.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ServiceProvider {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("zip")
    @Expose
    public String zip;
    @SerializedName("phone")
    @Expose
    public String phone;
}
