package contract

import app.mfa.state.EnterCodeState
import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The MFA enter-code screen as its presenter (MfaEnterCodePresenterImpl) sees it.
 */
interface EnterCodeView : BaseView {

    fun getStateHolder(): BaseViewState?

    fun getEnterCodeState(): EnterCodeState?

    fun refresh()

    fun showDialog()

    /** The code was accepted: the logged-in part of the app opens. */
    fun showLoggedIn()
}
