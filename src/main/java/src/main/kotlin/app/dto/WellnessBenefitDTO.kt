/*
 * Holds one wellness benefit as Gson reads it, with every field exposed and named by
 * @SerializedName.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * receiptRequired, isAttestationPlan and hasCustomPaymentCalendar are declared as Strings, not
 * Booleans, so callers compare their text. The four nested wrappers hold dependent types,
 * attestation statements, expense types and receipt requirements.
 */
data class WellnessBenefitDTO(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("receiptRequired")
        val receiptRequired: String,
        @Expose
        @SerializedName("isAttestationPlan")
        val isAttestationPlan: String,
        @Expose
        @SerializedName("hasCustomPaymentCalendar")
        val hasCustomPaymentCalendar: String,
        @Expose
        @SerializedName("dependentTypes")
        val dependentTypesWrapper: WellnessDependentTypesWrapperDTO,
        @Expose
        @SerializedName("attestationStatements")
        val attestationStatementWrapper: AttestationStatementWrapperDTO,
        @Expose
        @SerializedName("expenseTypes")
        val expenseTypesWrapper: WellnessExpenseTypesWrapperDTO,
        @Expose
        @SerializedName("receiptRequirements")
        val receiptRequirementsWrapper: ReceiptRequirementsWrapperDTO
)
