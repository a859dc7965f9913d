/*
 * Holds the set of pay-my-provider validation messages that Gson reads from one JSON object, one
 * SingleMessageTextDTO per message key. Each key maps straight to a property with no logic or
 * defaults, and many messages come in pairs where the second key adds a ForPfa or ForPFa suffix.
 * Callers pick the text they need by property name after parsing.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayMyProviderValidationMessagesDTO(
    @Expose
    @SerializedName("DependentCareExpenseAndPatientNotCovered")
    val dependentCareExpenseAndPatientNotCovered: SingleMessageTextDTO,
    @Expose
    @SerializedName("DependentCareExpenseAndPatientNotCoveredForPfa")
    val dependentCareExpenseAndPatientNotCoveredForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("DependentCareExpenseOrPatientNotCovered")
    val dependentCareExpenseOrPatientNotCovered: SingleMessageTextDTO,
    @Expose
    @SerializedName("DependentCareExpenseOrPatientNotCoveredForPfa")
    val dependentCareExpenseOrPatientNotCoveredForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("DependentCareOneTimeClaimCannotBeInFuture")
    val dependentCareOneTimeClaimCannotBeInFuture: SingleMessageTextDTO,
    @Expose
    @SerializedName("DependentTypeNotCovered")
    val dependentTypeNotCovered: SingleMessageTextDTO,
    @Expose
    @SerializedName("DependentTypeNotCoveredForPfa")
    val dependentTypeNotCoveredForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("ExpenseNotCoveredForPfa")
    val expenseNotCoveredForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("HealthCareExpenseAndPatientNotCovered")
    val healthCareExpenseAndPatientNotCovered: SingleMessageTextDTO,
    @Expose
    @SerializedName("HealthCareExpenseAndPatientNotCoveredForPfa")
    val healthCareExpenseAndPatientNotCoveredForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("HealthCareExpenseOrPatientNotCovered")
    val healthCareExpenseOrPatientNotCovered: SingleMessageTextDTO,
    @Expose
    @SerializedName("HealthCareExpenseOrPatientNotCoveredForPfa")
    var healthCareExpenseOrPatientNotCoveredForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("HealthCareOneTimeClaimCannotBeInFuture")
    val healthCareOneTimeClaimCannotBeInFuture: SingleMessageTextDTO,
    @Expose
    @SerializedName("InvalidAccountNumber")
    val invalidAccountNumber: SingleMessageTextDTO,
    @Expose
    @SerializedName("InvalidInvoiceNumber")
    val invalidInvoiceNumber: SingleMessageTextDTO,
    @Expose
    @SerializedName("InvalidProviderName")
    val invalidProviderName: SingleMessageTextDTO,
    @Expose
    @SerializedName("InvalidProviderNameCash")
    val invalidProviderNameCash: SingleMessageTextDTO,
    @Expose
    @SerializedName("NoCoverageForServiceDateOneTime")
    val noCoverageForServiceDateOneTime: SingleMessageTextDTO,
    @Expose
    @SerializedName("NoCoverageForServiceDateOneTimeForPFa")
    val noCoverageForServiceDateOneTimeForPFa: SingleMessageTextDTO,
    @Expose
    @SerializedName("NoCoverageForServiceDateRecurring")
    val noCoverageForServiceDateRecurring: SingleMessageTextDTO,
    @Expose
    @SerializedName("NoCoverageForServiceDateRecurringForPfa")
    val noCoverageForServiceDateRecurringForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("OneTimeExpenseNotCovered")
    val oneTimeExpenseNotCovered: SingleMessageTextDTO,
    @Expose
    @SerializedName("ProviderAddressSameAsParticipant")
    val providerAddressSameAsParticipant: SingleMessageTextDTO,
    @Expose
    @SerializedName("RecurringDependnetCareFirstPaymentDateTooSoon")
    val recurringDependnetCareFirstPaymentDateTooSoon: SingleMessageTextDTO,
    @Expose
    @SerializedName("RecurringDependnetCarePaymenteDateBeforeServiceEndDate")
    val recurringDependnetCarePaymenteDateBeforeServiceEndDate: SingleMessageTextDTO,
    @Expose
    @SerializedName("RecurringHealthCareExpenseNotCovered")
    val recurringHealthCareExpenseNotCovered: SingleMessageTextDTO,
    @Expose
    @SerializedName("RecurringHealthCareExpenseNotCoveredForPfa")
    val recurringHealthCareExpenseNotCoveredForPfa: SingleMessageTextDTO,
    @Expose
    @SerializedName("RecurringHealthCareFirstPaymentDateTooSoon")
    val recurringHealthCareFirstPaymentDateTooSoon: SingleMessageTextDTO,
    @Expose
    @SerializedName("RecurringPaymentDateTooSoon")
    val recurringPaymentDateTooSoon: SingleMessageTextDTO,
    @Expose
    @SerializedName("ServiceEndDatePriorToStartDate")
    val serviceEndDatePriorToStartDate: SingleMessageTextDTO
)
