package com.elrifen.b_adapter.presenter.login

import app.login.ui.PinSetupPresenterContract
import app.login.ui.PinSetupViewContract
import app.presenter.BasePresenter
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.d_entity.bean.PinCreationResult
import javax.inject.Inject

/**
 * Checks the new PIN with the login use case: a valid PIN is saved and the screen moves on, a PIN
 * of the wrong length or an easy one shows its error; skipping leaves the screen.
 */
class SetupPinPresenterImpl @Inject constructor() : BasePresenter<PinSetupViewContract>(), PinSetupPresenterContract {

    @Inject
    lateinit var loginUseCase: LoginUseCase

    override fun attach(view: PinSetupViewContract) {
        attachView(view)
    }

    override fun detach() {
        clearDisposables()
        view = null
    }

    override fun onPinSubmitted() {
        val state = view?.viewState ?: return
        when (loginUseCase.validateNewPin(state.newPin)) {
            PinCreationResult.VALID_PIN -> {
                loginUseCase.savePin(state.newPin)
                state.setupComplete = true
                view?.onPinCreated()
            }
            PinCreationResult.INVALID_NUMBER_OF_DIGITS -> view?.showPinTooShortError()
            PinCreationResult.INVALID_NUMBER_OF_DISTINCT_NUMBERS,
            PinCreationResult.TOO_MANY_SEQUENTIAL_NUMBERS -> view?.showPinInvalidError()
        }
    }

    override fun skipPinSetup() {
        view?.onCancel()
    }
}
