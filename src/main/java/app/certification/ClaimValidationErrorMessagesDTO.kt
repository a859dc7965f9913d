/*
 * Holds the claim validation messages parsed from JSON with Gson, one property per message key.
 * Most keys map to a SingleMessageTextDTO, while the PayMyProvider validation, pay-me and
 * PayMyProvider required documentation keys each map to their own nested DTO type. The @Expose
 * marks matter only when the Gson instance is built to skip fields without them.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClaimValidationErrorMessagesDTO(
    @SerializedName("DCDependnetNotEligible")
    @Expose
    val dcDependnetNotEligible: SingleMessageTextDTO,
    @SerializedName("DCExpenseNotEligible")
    @Expose
    val dcExpenseNotEligible: SingleMessageTextDTO,
    @SerializedName("DCMoreThanOneMonthWithFutureService")
    @Expose
    val dcMoreThanOneMonthWithFutureService: SingleMessageTextDTO,
    @SerializedName("DCServiceEndDateInFuture")
    @Expose
    val dcServiceEndDateInFuture: SingleMessageTextDTO,
    @SerializedName("DoctorsNoteRequired")
    @Expose
    val doctorsNoteRequired: SingleMessageTextDTO,
    @SerializedName("DoctorsPrescriptionRequired")
    @Expose
    val doctorsPrescriptionRequired: SingleMessageTextDTO,
    @SerializedName("HCExpenseNotEligible")
    @Expose
    val hcExpenseNotEligible: SingleMessageTextDTO,
    @SerializedName("MaxServiceProviderNameLengthExceeded")
    @Expose
    val maxServiceProviderNameLengthExceeded: SingleMessageTextDTO,
    @SerializedName("NoPlansWithinServiceDate")
    @Expose
    val noPlansWithinServiceDate: SingleMessageTextDTO,
    @SerializedName("HCPatientNotEligible")
    @Expose
    val hcPatientNotEligible: SingleMessageTextDTO,
    @SerializedName("PayMyProviderValidationMessages")
    @Expose
    val payMyProviderValidationMessages: PayMyProviderValidationMessagesDTO,
    @SerializedName("ServiceDateMissedClaimsDeadline")
    @Expose
    val serviceDateMissedClaimsDeadline: SingleMessageTextDTO,
    @SerializedName("ServiceEndDatePriorToStartDate")
    @Expose
    val serviceEndDatePriorToStartDate: SingleMessageTextDTO,
    @SerializedName("payMeMessages")
    @Expose
    val payMeMessages: PayMeMessagesDTO,
    @SerializedName("payMyProviderRequiredDocumentation")
    @Expose
    val payMyProviderRequiredDocumentation: PayMyProviderRequiredDocumentationDTO,
    @SerializedName("serviceDatePastClaimItByDate")
    @Expose
    val serviceDatePastClaimItByDate: SingleMessageTextDTO,
    @SerializedName("wlDependentTypeNotCoveredForServiceDate")
    @Expose
    val wlDependentTypeNotCoveredForServiceDate: SingleMessageTextDTO,
    @SerializedName("wlExpenseNotCoveredForServiceDate")
    @Expose
    val wlExpenseNotCoveredForServiceDate: SingleMessageTextDTO,
    @SerializedName("wlNotCoveredWithinServiceDate")
    @Expose
    val wlNotCoveredWithinServiceDate: SingleMessageTextDTO,
    @SerializedName("wlPersonNotCoveredForServiceDate")
    @Expose
    val wlPersonNotCoveredForServiceDate: SingleMessageTextDTO
)
