/*
 * Holds the mutable display state for a receipts screen: a title, receipt and pending-receipt
 * lists, categories, an optional selected ClaimType2, and boolean visibility and permission flags.
 * Presenter code is expected to write these fields and the view to read them. Each field from
 * title through selectedReceipt uses a setter that assigns its backing field inside a try. The
 * remaining fields use plain setters.
 */
package app.presenter.model

import model.ClaimType2
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.BaseReceiptsPresenterContract.NullPointerException

open class BaseReceiptsState: BaseViewState() {
    var title: String = ""
        set(value) {
            // The catch names the imported NullPointerException from BaseReceiptsPresenterContract
            // and ignores it, so if it is thrown the field keeps its previous value.
            try { field = value } catch (e: NullPointerException) {}
        }
    /**
     * receipts and pendingReceipts each start as their own empty ArrayList, exposed through the
     * read-only List type.
     */
    var receipts: List<Any?> = ArrayList()
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var pendingReceipts: List<Any?> = ArrayList()
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var visible: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var showEmpty: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var canAdd: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var canRemove: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var canEdit: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var canShare: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var canDelete: Boolean = false
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var categories: List<Any?> = emptyList()
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    /**
     * A null value means no receipt is selected, which is the starting state.
     */
    var selectedReceipt: ClaimType2? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }

    /** Whether another receipt may be added (the claim is not complete and holds items). */
    var addEnabled: Boolean = false

    /** Whether the claims-AI offer is shown expanded (claims AI notifications are on). */
    var expanded: Boolean = false

    /** Whether the claim's files are selected (the receipts were already filed). */
    var note: Boolean = false
}
