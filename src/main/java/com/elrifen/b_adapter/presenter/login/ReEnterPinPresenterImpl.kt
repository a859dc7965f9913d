package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.d_entity.bean.PinCheckResult
import contract.ReEnterPinPresenter
import contract.ReEnterPinView
import javax.inject.Inject

/**
 * Checks the typed PIN against the saved one: a match closes the screen, a wrong PIN shows the
 * error, and the third wrong PIN in a row clears the saved PIN and leaves the screen.
 */
class ReEnterPinPresenterImpl @Inject constructor() : BasePresenter<ReEnterPinView>(), ReEnterPinPresenter {

    @Inject
    lateinit var loginUseCase: LoginUseCase

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun onSubmit() {
        val state = view?.viewState ?: return
        when (loginUseCase.checkPin(state.pin)) {
            PinCheckResult.PIN_VALID -> {
                state.pinMatched = true
                view?.onBackPressed2()
            }
            PinCheckResult.PIN_TOO_MANY_ATTEMPTS -> {
                loginUseCase.clearPin()
                state.pinMatched = false
                view?.onBackPressed2()
            }
            else -> view?.resetErrorView()
        }
    }
}
