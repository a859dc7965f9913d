/*
 * One scanned claim line item whose nullable values may be absent, while id, category, discount,
 * tax and the multiple-tax flag are always required.
 */
package com.elrifen.d_entity.bean

data class AiClaimLineItemEntity(
    val benefitExpenseName: String?,
    val benefitExpenseType: Long?,
    val category: LineItemCategory,
    val categoryReason: String?,
    val dependentId: Long?,
    val discountAmount: Double,
    val lineItemId: Long,
    val lineItemName: String?,
    val scannedAmount: Double?,
    val taxAmount: Double,
    val totalAmount: Double?,
    val isMultipleTaxError: Boolean
)
