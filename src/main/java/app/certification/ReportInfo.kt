/*
 * Gson model that bundles seven message groups read from one JSON object under capitalized keys;
 * AuthorizationMessages is reused for both the certification and the preference keys.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Four groups are typed non-null and three nullable, but Gson sets properties by reflection
 * without running Kotlin's null checks, so readers cannot rely on the non-null types when a key is
 * absent.
 */
data class ReportInfo(
    @SerializedName("CertificationAuthorizationText")
    @Expose
    val certificationAuthorizationText: CertificationAuthorizationTextDTO,
    @SerializedName("ClaimValidationErrorMessages")
    @Expose
    val claimValidationErrorMessages: ClaimValidationErrorMessagesDTO,
    @SerializedName("CustomPaymentCalendarMessages")
    @Expose
    val customPaymentCalendarMessages: CustomPaymentCalendarMessagesDTO?,
    @SerializedName("CertificationAuthorization")
    @Expose
    val certificationAuthorization: AuthorizationMessages?,
    @SerializedName("InstructionMessages")
    @Expose
    val instructionMessages: InstructionMessagesDTO,
    @SerializedName("PreferenceAuthorization")
    @Expose
    val preferenceAuthorization: AuthorizationMessages?,
    @SerializedName("SelectBenefitMonthErrorMessages")
    @Expose
    val selectBenefitMonthErrorMessages: SelectBenefitMonthErrorMessagesDTO
)
