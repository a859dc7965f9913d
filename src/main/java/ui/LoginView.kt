package ui

import app.login.ui.BaseState
import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * A confirm-dialog screen (BaseConfirmDialogFragment) as its presenter sees it: the state it fills,
 * the progress dialog, the error, confirm and save dialogs, and the exit.
 */
interface LoginView : BaseView {

    fun state(): BaseState?

    override val viewState: BaseViewState?
        get() = state()

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showConfirmDialog()

    fun showSaveDialog()

    fun onExit()
}
