package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import contract.IdVerificationPresenter
import contract.IdVerificationView
import javax.inject.Inject

/**
 * Turns the user's choice into the action the screen hands back to the login screen.
 */
class IdVerificationPresenterImpl @Inject constructor() : BasePresenter<IdVerificationView>(), IdVerificationPresenter {

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun logout() {
        view?.onLogoutAction()
    }

    override fun useIdVerification() {
        view?.onUseIdvAction()
    }
}
