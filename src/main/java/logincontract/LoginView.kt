package logincontract

import app.login.ui.LoginViewState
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
}
