/*
 * Holds reimbursement settings: a nested bank account detail, a Headers object, and method names
 * and flags kept as strings.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReimbursementJsonDTO(
    @Expose
    @SerializedName("BankAccountDetail")
    val bankAccountDetails: BankAccountDetailDTO,
    @Expose
    @SerializedName("CommuterReimbursementMethod")
    val commuterReimbursementMethod: String,
    @Expose
    @SerializedName("EditBankAccountDetailsOnClient")
    val editBankAccountDetailsOnClient: String,
    @Expose
    @SerializedName("Headers")
    val header: Header,
    @Expose
    @SerializedName("ReimbursementMethod")
    val reimbursementMethod: String,
    @Expose
    @SerializedName("ShowBankAccountDetailsOnClient")
    val showBankAccountDetailsOnClient: String
)
