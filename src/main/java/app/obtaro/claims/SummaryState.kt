package app.obtaro.claims

import app.billing.MessageInfo
import app.billing.ProviderInfo
import app.presenter.BaseViewState
import app.presenter.model.DialogMessage
import com.elrifen.d_entity.bean.ClaimType3

/**
 * State of the pick-and-process summary: the claim type, its claims, card transactions, provider,
 * messages, note and total; whether it is loaded, submitting, waiting for the connection to reload,
 * and the dialog to show once submitted or failed.
 */
class SummaryState : BaseViewState() {
    var claimType: ClaimType3? = null
    var claims: MutableList<ClaimSummary> = mutableListOf()
    var transactions: List<TransactionSummary> = emptyList()
    var provider: ProviderInfo? = null
    var messages: List<MessageInfo>? = null
    var note: String? = null
    var amount: Double = 0.0
    var loaded: Boolean = false
    var loading: Boolean = false
    var pendingReload: Boolean = false
    var showDialog: Boolean = false
    var dialogMessage: DialogMessage? = null

    /**
     * The presenter's names for the fields above: the claim type, the total, the title (shown as
     * the note), the submission in flight, its success (the dialog to show) and its error.
     */
    var status: ClaimType3?
        get() = claimType
        set(value) {
            claimType = value
        }

    var total: Double
        get() = amount
        set(value) {
            amount = value
        }

    var label: String?
        get() = note
        set(value) {
            note = value
        }

    var submitting: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    var submitted: Boolean
        get() = showDialog
        set(value) {
            showDialog = value
        }

    var errorMessage: DialogMessage?
        get() = dialogMessage
        set(value) {
            dialogMessage = value
        }

    fun markRestored(restored: Boolean) {
        setRestored(restored)
    }
}
