/*
 * Maps bank account JSON whose keys start with an underscore, such as _accountNumber, onto plain
 * property names.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Account and routing numbers are kept as String, so any leading zeros stay as sent.
 */
data class BankAccountDetailDTO(
    @SerializedName("_accountNumber")
    @Expose
    var accountNumber: String,

    @SerializedName("_accountType")
    @Expose
    var accountType: String,

    @SerializedName("_bankName")
    @Expose
    var bankName: String,

    @SerializedName("_routingNumber")
    @Expose
    var routingNumber: String
)
