package twofacontract

import app.presenter.UiPresenter

/**
 * What the account-verification enter-PIN screen asks of its presenter (TwoFaEnterPinPresenterImpl).
 */
interface TwoFaEnterPinPresenter : UiPresenter {

    fun detachView()

    fun onVerifyPin()
}
