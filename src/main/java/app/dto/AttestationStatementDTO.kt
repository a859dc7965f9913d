/*
 * Gson model of one attestation statement: its id, the id of the plan expense type it belongs to,
 * an expense description and the attestation text.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key planExpenseTypeID ends in a capital ID, unlike the property.
 */
data class AttestationStatementDTO(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("planExpenseTypeID")
        val planExpenseTypeId: Long,
        @Expose
        @SerializedName("expenseDescription")
        val expenseDescription: String,
        @Expose
        @SerializedName("attestationText")
        val attestationText: String
)
