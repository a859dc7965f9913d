package app.login.ui

import app.presenter.BaseView

/**
 * The e-mail verification screen as its presenter (EmailVerificationPresenterImpl) sees it.
 */
interface EmailVerificationView : BaseView {

    override val viewState: EmailVerificationViewModel?

    fun onNavigateBack()
}
