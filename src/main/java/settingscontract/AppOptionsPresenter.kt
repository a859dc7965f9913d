package settingscontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AppOptionsPresenterImpl).
 */
interface AppOptionsPresenter : UiPresenter {
    fun onCrashReportsChanged()

    fun onCloseClicked()
}
