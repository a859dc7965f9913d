package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.ezreceipts.comm.ServerInfo
import errors.ErrorTranslator
import result.ErrorEntity
import schedulers.AppSchedulers
import logincontract.LoginPresenter
import logincontract.LoginView
import javax.inject.Inject
import javax.inject.Named

/**
 * Logs in with the username and password the screen put into its view state; a failed login puts
 * the translated error text into the state and shows the error dialog.
 */
class LoginPresenterImpl @Inject constructor() : BasePresenter<LoginView>(), LoginPresenter {

    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    @field:Named("LoginErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: LoginView) {
        super.attachView(view)
        // A remembered user starts with the saved email shown masked and remember me on.
        val state = view.getLoginViewState() ?: return
        if (!state.isRestored && loginUseCase.isUserSaved()) {
            state.setSavedEmail(loginUseCase.getUsername())
            state.setEmailMasked(true)
            state.rememberMe = true
        }
    }

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun onLoginClicked() {
        val state = view?.getLoginViewState() ?: return
        loginUseCase.setRememberMe(state.rememberMe)
        addDisposable(
            loginUseCase.login(state.username, state.password, false, false)
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    state.progressVisible = true
                    view?.updateLoading()
                }
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        state.loggedIn = true
                    } else {
                        // The use case passes the repository's error on; it is an ErrorEntity.
                        state.errorMessage = errorTranslator.translate(result.error as? ErrorEntity)?.message
                        view?.showError()
                    }
                }
                .doFinally {
                    state.progressVisible = false
                    view?.updateLoading()
                }
                .subscribe()
        )
    }

    override fun onForgotPasswordClicked() {
    }

    override fun onIdvSelected() {
    }

    /**
     * The identity-verification screen chose to log out: the stored login is reset and the
     * password typed so far is dropped.
     */
    override fun onLogoutSelected() {
        loginUseCase.resetLoginSettings()
        view?.getLoginViewState()?.let { state ->
            state.password = ""
            state.loggedIn = false
        }
    }

    override fun onServerSelected(server: ServerInfo) {
        loginUseCase.setHostName(server.name)
    }
}
