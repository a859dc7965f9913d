package app.login.ui

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The change-password screen as its presenter sees it: the state it fills and the redraw from that
 * state (progress, maintenance text, success dialog, error labels).
 */
interface ChangePasswordView : BaseView {

    fun getStateHolder(): ChangePasswordState?

    override val viewState: BaseViewState?
        get() = getStateHolder()

    fun onConnectionRestored()
}
