/*
 * Wraps one CustomerServiceAlert under the JSON key customerServiceAlertMessage. The default
 * instance keeps the getter from returning null when the key is missing.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CustomerServiceAlertResponse {

    @SerializedName("customerServiceAlertMessage")
    @Expose
    private CustomerServiceAlert customerServiceAlert = new CustomerServiceAlert();

    public final CustomerServiceAlert getCustomerServiceAlert() {
        return this.customerServiceAlert;
    }

}
