package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One way the two-factor code can be sent: the method type (e.g. SMS or EMAIL), the contact it
 * goes to and a masked hint to show.
 */
data class DeliveryOption(
    @Expose
    @SerializedName("deliveryMethodType")
    val deliveryMethodType: String,
    @Expose
    @SerializedName("contact")
    val contact: String?,
    @Expose
    @SerializedName("hint")
    val hint: String?
)
