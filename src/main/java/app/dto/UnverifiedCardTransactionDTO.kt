/*
 * Holds one card transaction as carried in JSON through Gson, with amounts as Double and both
 * dates kept as unparsed strings. Each property's @SerializedName fixes its JSON key, so Kotlin
 * names can change without changing the wire format.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only cardholderName and accountType are nullable. The JSON key for amountAdjudicated is spelled
 * amountAdjuducated, so payloads must use that exact key for the value to be mapped.
 */
data class UnverifiedCardTransactionDTO(
        @Expose
        @SerializedName("id")
        val id : Long,

        @Expose
        @SerializedName("memberAccountId")
        val memberAccountId : Long,

        @Expose
        @SerializedName("transactionAmount")
        val transactionAmount : Double,

        @Expose
        @SerializedName("transactionDate")
        val transactionDate : String,

        @Expose
        @SerializedName("cardholderName")
        val cardholderName : String?,

        @Expose
        @SerializedName("amountRecovered")
        val amountRecovered : Double,

        @Expose
        @SerializedName("amountAdjuducated")
        val amountAdjudicated : Double,

        @Expose
        @SerializedName("amountDue")
        val amountDue : Double,

        @Expose
        @SerializedName("receiptAmountOrRepaymentNeeded")
        val receiptAmountOrRepaymentNeeded : Double,

        @Expose
        @SerializedName("merchantName")
        val merchantName : String,

        @Expose
        @SerializedName("cardID")
        val cardID : Long,

        @Expose
        @SerializedName("accountType")
        val accountType : String?,

        @Expose
        @SerializedName("postDate")
        val postDate : String
)
