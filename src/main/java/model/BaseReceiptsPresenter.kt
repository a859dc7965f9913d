package model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (BaseReceiptsPresenterImpl).
 */
interface BaseReceiptsPresenter : UiPresenter {
    fun refreshState()
}
