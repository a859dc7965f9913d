package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One commuter benefit card as the server lists it. The text fields may be missing.
 */
data class BenefitCardResult(
    @Expose
    @SerializedName("cardId")
    val cardId: String,
    @Expose
    @SerializedName("cardHolderName")
    val cardHolderName: String?,
    @Expose
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @Expose
    @SerializedName("active")
    val active: Boolean,
    @Expose
    @SerializedName("default")
    val default: Boolean,
    @Expose
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("balance")
    val balance: Double,
    @Expose
    @SerializedName("note")
    val note: String?
)
