/*
 * Gson model of a customer service alert: a label, a message and a phone number object, each empty
 * by default.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CustomerServiceAlert {

    @SerializedName("label")
    @Expose
    private String label = "";
    @SerializedName("phoneNumber")
    @Expose
    public PhoneNumber phoneNumber = new PhoneNumber();
    @SerializedName("message")
    @Expose
    public String message = "";

}
