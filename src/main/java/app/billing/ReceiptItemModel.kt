package app.billing

import com.elrifen.d_entity.bean.LineItemCategory
import java.io.Serializable

/**
 * One line item the claims AI read from a receipt, as its row shows it: name, amount (the scanned
 * one while the receipt is still being scanned), category, whether it counts for the claim and can
 * be toggled (used), whether it is picked for the claim (selected) and whether it is flagged for
 * enrollment because of its service date.
 */
class ReceiptItemModel(
    val lineItemId: Long,
    val name: String?,
    val category: LineItemCategory,
    val totalAmount: Double?,
    val scannedAmount: Double?,
    val isUsed: Boolean,
    var isSelected: Boolean,
    val isEnrollDueToServiceDate: Boolean,
    val isScanned: Boolean
) : Serializable
