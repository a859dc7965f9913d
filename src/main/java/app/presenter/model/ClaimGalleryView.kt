package app.presenter.model

import app.presenter.BaseView

/**
 * The receipts gallery as its presenter (ReceiptsGalleryPresenterImpl) sees it.
 */
interface ClaimGalleryView : BaseView {

    var claimImages: ReceiptsGalleryState?

    val state: ReceiptsGalleryState?
        get() = claimImages

    override val viewState: ReceiptsGalleryState?
        get() = claimImages

    fun onDataUpdated()

    fun onPhotosRefreshed()

    fun showDeleteConfirmation()

    fun showDiscardDialog()

    fun updateNavigation()
}
