/*
 * An amount held as a double with a description. The amount reads 0.0 when its key is absent.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MoneyAmount {

    @SerializedName("amount")
    @Expose
    public double amount;
    @SerializedName("description")
    @Expose
    public String description = "";

}
