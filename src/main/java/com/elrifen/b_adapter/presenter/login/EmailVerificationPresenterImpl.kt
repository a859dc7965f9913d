package com.elrifen.b_adapter.presenter.login

import app.login.ui.EmailVerificationPresenter
import app.login.ui.EmailVerificationView
import app.presenter.BasePresenter
import javax.inject.Inject

/**
 * The e-mail verification screen only tells the user to check the mail; back, cancel and continue
 * all leave the screen.
 */
class EmailVerificationPresenterImpl @Inject constructor() : BasePresenter<EmailVerificationView>(), EmailVerificationPresenter {

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun onBackClicked() {
        view?.onNavigateBack()
    }

    override fun onContinueClicked() {
        view?.onNavigateBack()
    }

    override fun onOpenEmailClicked() {
    }

    override fun onCancelClicked() {
        view?.onNavigateBack()
    }
}
