/*
 * Builds one row for the line-items screen from a claims AI line item, copying its id, name,
 * category and both amounts.
 */
package com.elrifen.b_adapter.presenter.submit_flow.claims_ai

import app.billing.ReceiptItemModel
import com.elrifen.d_entity.bean.AiClaimLineItemEntity

/**
 * Turns the claims AI's line items into the rows the line-items screen lists.
 */
object ReceiptItemMapper {

    /**
     * Nothing is derived here: the four flags come from the caller unchanged, so the caller alone
     * decides each row's used, selected, enrolment and scanned status.
     */
    fun toReceiptItemModel(
        item: AiClaimLineItemEntity,
        isUsed: Boolean,
        isSelected: Boolean,
        isEnrollDueToServiceDate: Boolean,
        isScanned: Boolean
    ) = ReceiptItemModel(
        lineItemId = item.lineItemId,
        name = item.lineItemName,
        category = item.category,
        totalAmount = item.totalAmount,
        scannedAmount = item.scannedAmount,
        isUsed = isUsed,
        isSelected = isSelected,
        isEnrollDueToServiceDate = isEnrollDueToServiceDate,
        isScanned = isScanned
    )
}
