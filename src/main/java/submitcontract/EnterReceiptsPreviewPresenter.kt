package submitcontract

import app.presenter.UiPresenter

/**
 * What the receipt photo preview screen asks of its presenter (EnterReceiptsPreviewPresenterImpl).
 */
interface EnterReceiptsPreviewPresenter : UiPresenter {

    fun onPreviewPhotoLoaded()
}
