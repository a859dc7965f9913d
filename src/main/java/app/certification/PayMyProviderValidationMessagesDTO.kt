package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayMyProviderValidationMessagesDTO(
    @Expose
    @SerializedName("DependentCareExpenseAndPatientNotCovered")
    val dependentCareExpenseAndPatientNotCovered: SingleMessageText,
    @Expose
    @SerializedName("DependentCareExpenseAndPatientNotCoveredForPfa")
    val dependentCareExpenseAndPatientNotCoveredForPfa: SingleMessageText,
    @Expose
    @SerializedName("DependentCareExpenseOrPatientNotCovered")
    val dependentCareExpenseOrPatientNotCovered: SingleMessageText,
    @Expose
    @SerializedName("DependentCareExpenseOrPatientNotCoveredForPfa")
    val dependentCareExpenseOrPatientNotCoveredForPfa: SingleMessageText,
    @Expose
    @SerializedName("DependentCareOneTimeClaimCannotBeInFuture")
    val dependentCareOneTimeClaimCannotBeInFuture: SingleMessageText,
    @Expose
    @SerializedName("DependentTypeNotCovered")
    val dependentTypeNotCovered: SingleMessageText,
    @Expose
    @SerializedName("DependentTypeNotCoveredForPfa")
    val dependentTypeNotCoveredForPfa: SingleMessageText,
    @Expose
    @SerializedName("ExpenseNotCoveredForPfa")
    val expenseNotCoveredForPfa: SingleMessageText,
    @Expose
    @SerializedName("HealthCareExpenseAndPatientNotCovered")
    val healthCareExpenseAndPatientNotCovered: SingleMessageText,
    @Expose
    @SerializedName("HealthCareExpenseAndPatientNotCoveredForPfa")
    val healthCareExpenseAndPatientNotCoveredForPfa: SingleMessageText,
    @Expose
    @SerializedName("HealthCareExpenseOrPatientNotCovered")
    val healthCareExpenseOrPatientNotCovered: SingleMessageText,
    @Expose
    @SerializedName("HealthCareExpenseOrPatientNotCoveredForPfa")
    var healthCareExpenseOrPatientNotCoveredForPfa: SingleMessageText,
    @Expose
    @SerializedName("HealthCareOneTimeClaimCannotBeInFuture")
    val healthCareOneTimeClaimCannotBeInFuture: SingleMessageText,
    @Expose
    @SerializedName("InvalidAccountNumber")
    val invalidAccountNumber: SingleMessageText,
    @Expose
    @SerializedName("InvalidInvoiceNumber")
    val invalidInvoiceNumber: SingleMessageText,
    @Expose
    @SerializedName("InvalidProviderName")
    val invalidProviderName: SingleMessageText,
    @Expose
    @SerializedName("InvalidProviderNameCash")
    val invalidProviderNameCash: SingleMessageText,
    @Expose
    @SerializedName("NoCoverageForServiceDateOneTime")
    val noCoverageForServiceDateOneTime: SingleMessageText,
    @Expose
    @SerializedName("NoCoverageForServiceDateOneTimeForPFa")
    val noCoverageForServiceDateOneTimeForPFa: SingleMessageText,
    @Expose
    @SerializedName("NoCoverageForServiceDateRecurring")
    val noCoverageForServiceDateRecurring: SingleMessageText,
    @Expose
    @SerializedName("NoCoverageForServiceDateRecurringForPfa")
    val noCoverageForServiceDateRecurringForPfa: SingleMessageText,
    @Expose
    @SerializedName("OneTimeExpenseNotCovered")
    val oneTimeExpenseNotCovered: SingleMessageText,
    @Expose
    @SerializedName("ProviderAddressSameAsParticipant")
    val providerAddressSameAsParticipant: SingleMessageText,
    @Expose
    @SerializedName("RecurringDependnetCareFirstPaymentDateTooSoon")
    val recurringDependnetCareFirstPaymentDateTooSoon: SingleMessageText,
    @Expose
    @SerializedName("RecurringDependnetCarePaymenteDateBeforeServiceEndDate")
    val recurringDependnetCarePaymenteDateBeforeServiceEndDate: SingleMessageText,
    @Expose
    @SerializedName("RecurringHealthCareExpenseNotCovered")
    val recurringHealthCareExpenseNotCovered: SingleMessageText,
    @Expose
    @SerializedName("RecurringHealthCareExpenseNotCoveredForPfa")
    val recurringHealthCareExpenseNotCoveredForPfa: SingleMessageText,
    @Expose
    @SerializedName("RecurringHealthCareFirstPaymentDateTooSoon")
    val recurringHealthCareFirstPaymentDateTooSoon: SingleMessageText,
    @Expose
    @SerializedName("RecurringPaymentDateTooSoon")
    val recurringPaymentDateTooSoon: SingleMessageText,
    @Expose
    @SerializedName("ServiceEndDatePriorToStartDate")
    val serviceEndDatePriorToStartDate: SingleMessageText
)
