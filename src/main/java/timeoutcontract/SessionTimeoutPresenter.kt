package timeoutcontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (SessionTimeoutPresenterImpl).
 */
interface SessionTimeoutPresenter : UiPresenter {
    fun resetSessionTimer()

    fun onSessionTimeout()
}
