package app.obtaro.claims

import app.presenter.BaseViewState
import app.presenter.model.DialogMessage

/**
 * State of the pick-and-process claim chooser: the claims of the loaded pages and the selection
 * mode, loading and paging flags, the filters and search in force, and the error to show once.
 */
class ClaimViewState : BaseViewState() {
    var claims: List<ClaimItem2> = emptyList()
    var selectionMode: Boolean = false
    var isReady: Boolean = false
    var isLoading: Boolean = false
    var isRefreshing: Boolean = false
    var isLoadingMore: Boolean = false
    var isLoaded: Boolean = false
    var isFirstPage: Boolean = false
    var hasNextPage: Boolean = false
    var isConfirming: Boolean = false
    var isProcessRequested: Boolean = false
    var noClaims: Boolean = false
    var showHint: Boolean = false
    var headerText: String? = null
    var sortLabel: String? = null
    var filters: ClaimFilterState? = null
    var searchQuery: String? = null
    var pendingError: DialogMessage? = null

    val claimCount: Int
        get() = claims.size

    val isLastPage: Boolean
        get() = !hasNextPage

    /**
     * The presenter's name for the error the screen shows once (pendingError).
     */
    var error: DialogMessage?
        get() = pendingError
        set(value) {
            pendingError = value
        }
}
