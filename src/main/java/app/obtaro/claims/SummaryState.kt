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

    fun markRestored(restored: Boolean) {
        setRestored(restored)
    }
}
