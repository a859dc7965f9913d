package contract

import app.presenter.BaseViewState

/**
 * State of the claims AI entry-decision screen: the header title and whether the receipt is being
 * sent for processing.
 */
class ClaimsAiEntryDecisionViewState : BaseViewState() {

    private var headerTitle: String? = null
    private var loading: Boolean = false

    fun headerTitle(): String? = headerTitle

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
