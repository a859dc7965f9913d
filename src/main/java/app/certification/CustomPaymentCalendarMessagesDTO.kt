package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each category is nullable, so a payload without that key yields null.
 */
data class CustomPaymentCalendarMessagesDTO(
    @SerializedName("DependentCare")
    @Expose
    val dependentCare: MultipleMessageText?,
    @SerializedName("HealthCare")
    @Expose
    val healthCare: MultipleMessageText?,
    @SerializedName("Wellness")
    @Expose
    val wellness: MultipleMessageText?
)
