package logincontract

import app.login.ui.LoginViewState
import com.elrifen.d_entity.bean.MfaType
import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The login screen as its presenter (LoginPresenterImpl) sees it: the login view state it fills, a
 * redraw of the progress dialog and the error dialog.
 */
interface LoginView : BaseView {

    fun getStateHolder(): BaseViewState?

    override val viewState: BaseViewState?
        get() = getStateHolder()

    fun getLoginViewState(): LoginViewState?

    fun updateLoading()

    fun showError()

    /** The login is done: the logged-in part of the app opens. */
    fun showLoggedIn()

    /** The account must be verified (two-factor) before the login ends. */
    fun showAccountVerification()

    /** An MFA step comes next: the security-question self service or the MFA options. */
    fun showMfa(mfaType: MfaType)
}
