package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ReceiptsGalleryPresenterImpl).
 */
interface ClaimGalleryPresenter : UiPresenter {
    fun onReceiptsChanged()

    fun onGallerySave()

    fun onGalleryDone()

    fun capturePhoto()

    fun deleteImage()

    fun announceTitle()
}
