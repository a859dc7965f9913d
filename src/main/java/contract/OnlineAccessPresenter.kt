package contract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (OnlineAccessPresenterImpl).
 */
interface OnlineAccessPresenter : UiPresenter {
    fun detachView()

    fun updateEmployeeSettings()
}
