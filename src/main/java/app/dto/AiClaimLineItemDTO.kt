/*
 * Maps one claim line item from JSON keys to Kotlin properties through Gson SerializedName
 * annotations; every property except category and lineItemId is nullable, so an absent key leaves
 * it null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields reflectively, so Kotlin's null checks do not reject a missing Category or
 * LineItemId key; lineItemId then reads zero and category reads null.
 */
data class AiClaimLineItemDTO(
    @SerializedName("BenefitExpenseName") val benefitExpenseName: String?,
    @SerializedName("BenefitExpenseType") val benefitExpenseType: Long?,
    @SerializedName("Category") val category: String,
    @SerializedName("CategoryReason") val categoryReason: String?,
    @SerializedName("DependentId") val dependentId: Long?,
    @SerializedName("DiscountAmount") val discountAmount: Double?,
    @SerializedName("LineItemId") val lineItemId: Long,
    @SerializedName("LineItemName") val lineItemName: String?,
    @SerializedName("ProviderName") val providerName: String?,
    @SerializedName("ScannedAmount") val scannedAmount: Double?,
    @SerializedName("ServiceDate") val serviceDate: DateDTO?,
    @SerializedName("TaxAmount") val taxAmount: Double?,
    @SerializedName("TotalAmount") val totalAmount: Double?
)
