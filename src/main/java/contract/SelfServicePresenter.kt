package contract

import app.presenter.UiPresenter

/**
 * What the security-verification (self-service) screen asks of its presenter (SelfServicePresenterImpl).
 */
interface SelfServicePresenter : UiPresenter {

    fun detachView()

    fun onBackClicked()

    fun onRightClicked()
}
