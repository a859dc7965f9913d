package settingscontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AppOptionsPresenterImpl).
 */
interface AppOptionsPresenter : UiPresenter {
    fun detachView()

    fun onCrashReportsChanged()

    fun onCloseClicked()

    fun onActionClicked()
}
