/*
 * Holds one activity entry read from JSON by Gson, with each capitalized key mapped to a camelCase
 * property through its SerializedName annotation.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field carries Expose, so it is still read when Gson is set to skip unexposed fields; the
 * dates stay raw strings and the amounts are Double.
 */
data class ActivityDTO(
    @SerializedName("Amount")
    @Expose
    val amount: Double,
    @SerializedName("AvailableBalance")
    @Expose
    val availableBalance: Double,
    @SerializedName("Description")
    @Expose
    val description: String,
    @SerializedName("ProcessedDate")
    @Expose
    val processedDate: String,
    @SerializedName("ProcessedDescription")
    @Expose
    val processedDescription: String,
    @SerializedName("StartDate")
    @Expose
    val startDate: String,
    @SerializedName("Status")
    @Expose
    val status: String,
    @SerializedName("TransactionDescription")
    @Expose
    val transactionDescription: String,
    @SerializedName("UnverifiedAmount")
    @Expose
    val unverifiedAmount: Double,
)
