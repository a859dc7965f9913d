package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import login.ChooseSecurityQuestionPresenter
import login.ChooseSecurityQuestionView
import javax.inject.Inject

/**
 * No security question call has a caller, so every action of the screen leaves it.
 */
class ChooseSecurityQuestionPresenterImpl @Inject constructor() : BasePresenter<ChooseSecurityQuestionView>(), ChooseSecurityQuestionPresenter {

    override fun onCancel() {
        view?.goBack()
    }

    override fun onNext() {
        view?.goBack()
    }

    override fun onViewReleased() {
        clearDisposables()
        view = null
    }
}
