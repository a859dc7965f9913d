package logincontract

import app.presenter.UiPresenter
import com.elrifen.ezreceipts.comm.ServerInfo

/**
 * What the login screen asks of its presenter (LoginPresenterImpl).
 */
interface LoginPresenter : UiPresenter {

    fun detachView()

    fun onLoginClicked()

    fun onForgotPasswordClicked()

    fun onIdvSelected()

    fun onLogoutSelected()

    fun onServerSelected(server: ServerInfo)
}
