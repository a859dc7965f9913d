package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import login.ChangeSecurityQuestionPresenter
import login.ChangeSecurityQuestionView
import javax.inject.Inject

/**
 * No security question call has a caller, so every action of the screen leaves it.
 */
class ChangeSecurityQuestionPresenterImpl @Inject constructor() : BasePresenter<ChangeSecurityQuestionView>(), ChangeSecurityQuestionPresenter {

    override fun onCancel() {
        view?.goBack()
    }

    override fun onSave() {
        view?.goBack()
    }

    override fun onSkip() {
        view?.goBack()
    }

    override fun onViewReleased() {
        clearDisposables()
        view = null
    }
}
