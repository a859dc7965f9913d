package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import com.elrifen.c_business.login.LoginUseCase
import contract.SelfServicePresenter
import contract.SelfServiceView
import javax.inject.Inject

/**
 * Gives the screen the self-service page the login returned, and moves on when the user is done.
 */
class SelfServicePresenterImpl @Inject constructor() : BasePresenter<SelfServiceView>(), SelfServicePresenter {

    @Inject
    lateinit var loginUseCase: LoginUseCase

    override fun attachView(view: SelfServiceView) {
        // The page is set before the view is attached, so it is there when the screen loads it.
        view.viewState?.let { state ->
            if (!state.isRestored) state.selfServiceUrl = loginUseCase.getSelfServiceToken()
        }
        super.attachView(view)
    }

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun onBackClicked() {
    }

    override fun onRightClicked() {
        view?.onContinue()
    }
}
