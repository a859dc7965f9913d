package com.elrifen.b_adapter.presenter.login

import app.login.ui.ForgotPasswordPresenter
import app.login.ui.ForgotPasswordView
import app.presenter.BasePresenter
import com.elrifen.c_business.login.LoginUseCase
import errors.ErrorTranslator
import result.Result
import schedulers.AppSchedulers
import javax.inject.Inject
import javax.inject.Named

/**
 * Sends the recovery e-mail to the address the screen validated; success shows the "check your
 * e-mail" result, a failure the translated error. Done goes back to the login screen.
 */
class ForgotPasswordPresenterImpl @Inject constructor() : BasePresenter<ForgotPasswordView>(), ForgotPasswordPresenter {

    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    @field:Named("LoginErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun onEmailValid() {
        val state = view?.viewState ?: return
        addDisposable(
            loginUseCase.forgotUsername(state.email)
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    state.submitting = true
                    view?.showLoading()
                }
                .doOnSuccess {
                    // The repository answers with a Result.
                    val result = it as Result<*>
                    if (result.isSuccess) {
                        view?.showSubmitResult()
                    } else {
                        state.resetRequest = errorTranslator.translate(result.error)
                        view?.showResetError()
                    }
                }
                .doFinally {
                    state.submitting = false
                    view?.showLoading()
                }
                .subscribe()
        )
    }

    override fun onSubmit() {
        view?.navigateBack()
    }
}
