/*
 * View state for a receipt gallery: a receipt list, a title and a busy flag, starting empty, empty
 * and false.
 */
package app.presenter.model

import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.ReceiptsGalleryContract.Exception

class ReceiptsGalleryState : BaseViewState() {
    /**
     * Defaults to the shared empty list; elements are untyped, so readers must cast them.
     */
    var receipts: List<Any?> = emptyList()
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var galleryTitle: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var busy: Boolean = false
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
}
