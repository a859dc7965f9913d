/*
 * Holds the payment calendar message sets parsed by Gson, one per care category.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three properties are nullable, so a category missing from the JSON simply stays null.
 */
data class CustomPaymentCalendarMessagesDTO(
    @SerializedName("DependentCare")
    @Expose
    val dependentCare: MultipleMessageTextDTO?,
    @SerializedName("HealthCare")
    @Expose
    val healthCare: MultipleMessageTextDTO?,
    @SerializedName("Wellness")
    @Expose
    val wellness: MultipleMessageTextDTO?
)
