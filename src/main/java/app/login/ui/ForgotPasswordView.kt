package app.login.ui

import app.presenter.BaseView

/**
 * The forgotten-password screen as its presenter (ForgotPasswordPresenterImpl) sees it.
 */
interface ForgotPasswordView : BaseView {

    override val viewState: ForgotPasswordViewModel?

    fun onViewSetupDone()

    fun showLoading()

    fun showSubmitResult()

    fun showResetError()

    fun navigateBack()
}
