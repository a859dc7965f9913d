/*
 * Holds five titled message blocks, one per ExpenseRequires JSON key, all in the
 * MultipleMessageTextDTO shape; each key must match the JSON spelling exactly.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these by reflection, so a key missing from the JSON can leave a non-null property
 * holding null at runtime.
 */
data class PayMyProviderRequiredDocumentationDTO(
    @SerializedName("ExpenseRequiresDoctorsNote")
    @Expose
    val expenseRequiresDoctorsNote: MultipleMessageTextDTO,
    @SerializedName("ExpenseRequiresPerscription")
    @Expose
    val expenseRequiresPerscription: MultipleMessageTextDTO,
    @SerializedName("ExpenseRequiresPremiumStatement")
    @Expose
    val expenseRequiresPremiumStatement: MultipleMessageTextDTO,
    @SerializedName("ExpenseRequiresProviderContract")
    @Expose
    val expenseRequiresProviderContract: MultipleMessageTextDTO,
    @SerializedName("ExpenseRequiresServiceContract")
    @Expose
    val expenseRequiresServiceContract: MultipleMessageTextDTO
)
