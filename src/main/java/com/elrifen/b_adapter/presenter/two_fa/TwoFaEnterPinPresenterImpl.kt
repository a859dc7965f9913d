package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BasePresenter
import errors.ErrorTranslator
import schedulers.AppSchedulers
import session.SessionUseCase
import twofa.TwoFaUseCase
import twofacontract.TwoFaEnterPinPresenter
import javax.inject.Inject
import javax.inject.Named

/**
 * Verifies the delivered PIN; a verified PIN moves on, a rejected one shows the translated error.
 */
class TwoFaEnterPinPresenterImpl @Inject constructor() : BasePresenter<TwoFaEnterPinView>(), TwoFaEnterPinPresenter {

    @Inject
    lateinit var twoFaUseCase: TwoFaUseCase

    @Inject
    lateinit var sessionUseCase: SessionUseCase

    @Inject
    @field:Named("ConnectivityErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    private val state: TwoFaEnterPinViewState?
        get() = view?.getStateHolder() as TwoFaEnterPinViewState?

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun onVerifyPin() {
        val state = state ?: return
        // The screen offers no "remember this device" choice, so the device is not remembered.
        addDisposable(
            twoFaUseCase.verifyPin(state.pin.orEmpty(), false)
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    state.isLoading = true
                    state.errorMessage = null
                    view?.showError()
                    view?.updateLoading()
                }
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        // The verified account ends the login: the session starts here.
                        sessionUseCase.onLoginSuccess()
                        view?.navigateNext()
                    } else {
                        state.errorMessage = errorTranslator.translate(result.error)?.message
                        view?.showError()
                    }
                }
                .doFinally {
                    state.isLoading = false
                    view?.updateLoading()
                }
                .subscribe()
        )
    }
}
