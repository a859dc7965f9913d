package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClaimValidationErrorMessagesDTO(
    @SerializedName("DCDependnetNotEligible")
    @Expose
    val dcDependnetNotEligible: SingleMessageText,
    @SerializedName("DCExpenseNotEligible")
    @Expose
    val dcExpenseNotEligible: SingleMessageText,
    @SerializedName("DCMoreThanOneMonthWithFutureService")
    @Expose
    val dcMoreThanOneMonthWithFutureService: SingleMessageText,
    @SerializedName("DCServiceEndDateInFuture")
    @Expose
    val dcServiceEndDateInFuture: SingleMessageText,
    @SerializedName("DoctorsNoteRequired")
    @Expose
    val doctorsNoteRequired: SingleMessageText,
    @SerializedName("DoctorsPrescriptionRequired")
    @Expose
    val doctorsPrescriptionRequired: SingleMessageText,
    @SerializedName("HCExpenseNotEligible")
    @Expose
    val hcExpenseNotEligible: SingleMessageText,
    @SerializedName("MaxServiceProviderNameLengthExceeded")
    @Expose
    val maxServiceProviderNameLengthExceeded: SingleMessageText,
    @SerializedName("NoPlansWithinServiceDate")
    @Expose
    val noPlansWithinServiceDate: SingleMessageText,
    @SerializedName("HCPatientNotEligible")
    @Expose
    val hcPatientNotEligible: SingleMessageText,
    @SerializedName("PayMyProviderValidationMessages")
    @Expose
    val payMyProviderValidationMessages: PayMyProviderValidationMessages,
    @SerializedName("ServiceDateMissedClaimsDeadline")
    @Expose
    val serviceDateMissedClaimsDeadline: SingleMessageText,
    @SerializedName("ServiceEndDatePriorToStartDate")
    @Expose
    val serviceEndDatePriorToStartDate: SingleMessageText,
    @SerializedName("payMeMessages")
    @Expose
    val payMeMessages: PayMeMessages,
    @SerializedName("payMyProviderRequiredDocumentation")
    @Expose
    val payMyProviderRequiredDocumentation: PayMyProviderRequiredDocumentation,
    @SerializedName("serviceDatePastClaimItByDate")
    @Expose
    val serviceDatePastClaimItByDate: SingleMessageText,
    @SerializedName("wlDependentTypeNotCoveredForServiceDate")
    @Expose
    val wlDependentTypeNotCoveredForServiceDate: SingleMessageText,
    @SerializedName("wlExpenseNotCoveredForServiceDate")
    @Expose
    val wlExpenseNotCoveredForServiceDate: SingleMessageText,
    @SerializedName("wlNotCoveredWithinServiceDate")
    @Expose
    val wlNotCoveredWithinServiceDate: SingleMessageText,
    @SerializedName("wlPersonNotCoveredForServiceDate")
    @Expose
    val wlPersonNotCoveredForServiceDate: SingleMessageText
)
