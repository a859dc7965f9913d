package claims

import app.billing.ReceiptItemModel
import app.presenter.BaseViewState
import app.presenter.model.DialogMessage
import com.elrifen.d_entity.bean.ClaimsAiErrorCode

/**
 * What the claims AI line-items presenter keeps on its view: the receipt task's progress, the
 * items found by eligibility, the receipt's file, which sections are open, and the errors met.
 */
class ClaimsAiState : BaseViewState() {
    var header: String? = null
    var busy: Boolean = false
    var processing: Boolean = false
    var completed: Boolean = false
    var errorVisible: Boolean = false
    var receiptFailure: ClaimsAiErrorCode? = null
    var error: DialogMessage? = null
    var scannedItems: List<ReceiptItemModel>? = null
    var eligibleItems: List<ReceiptItemModel>? = null
    var ineligibleItems: List<ReceiptItemModel>? = null
    var dualPurposeItems: List<ReceiptItemModel>? = null
    var receiptPath: String? = null
    var receiptName: String? = null
    var detailsExpanded: Boolean? = false
    var timelineVisible: Boolean? = false
    var missingVisible: Boolean? = false
    var progress: Int? = null
    var searchQuery: String? = null
    var reviewDialogPending: Boolean = false
}
