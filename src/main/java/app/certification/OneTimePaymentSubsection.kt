/*
 * Wraps the Subsections array, giving a one-time payment section its titled subsections in JSON
 * order.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneTimePaymentSubsection(
    @SerializedName("Subsections")
    @Expose
    val pmpPaymentAndNotification: List<MultipleMessageOneTimeDTO>
)
