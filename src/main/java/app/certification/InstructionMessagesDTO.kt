/*
 * Maps the JSON object holding Pay Me entry instructions and two one-time payment sections,
 * dependent care and health care, which share one OneTimePaymentSubsection shape.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstructionMessagesDTO(
    @SerializedName("PayMeEntryInstructions")
    @Expose
    val payMeEntryInstructions: List<MultipleMessageTextDTO>,
    @SerializedName("PmpOneTimeDependentCarePaymentAndNotification")
    @Expose
    val pmpOtDcPaymentAndNotification: OneTimePaymentSubsection,
    @SerializedName("PmpOneTimeHealthCarePaymentAndNotification")
    @Expose
    val pmpOtHcPaymentAndNotification: OneTimePaymentSubsection
)
