package contract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (MfaEnterCodePresenterImpl).
 */
interface EnterCodePresenter : UiPresenter {
    fun onResume()

    fun onLogin()

    fun detachView()
}
