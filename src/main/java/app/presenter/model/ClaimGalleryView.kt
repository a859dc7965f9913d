package app.presenter.model

import app.presenter.BaseView

/**
 * The receipts gallery as its presenter (ReceiptsGalleryPresenterImpl) sees it.
 */
interface ClaimGalleryView : BaseView {

    var claimImages: ReceiptsGalleryState?

    /**
     * The presenter's name for the gallery state.
     */
    val state: ReceiptsGalleryState?
        get() = claimImages

    override val viewState: ReceiptsGalleryState?
        get() = claimImages

    fun onBackPressed()

    fun onDataUpdated()

    fun onPhotosRefreshed()

    fun showDeleteConfirmation()

    fun showDiscardDialog()

    fun updateNavigation()

    /**
     * The presenter's name for showing the changed receipts.
     */
    fun refreshGallery() {
        onPhotosRefreshed()
    }

    fun showEmpty()

    fun showEditing()

    fun showReceipts()
}
