/*
 * Presents the login-preferences settings screen: on attach and on view start it copies the
 * login-enabled flag and login option from the login use case into the view's view model, toggle
 * callbacks write the flag back, and logout ends the session before navigating to login.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.c_business.login.LoginUseCase
import errors.ErrorTranslator
import javax.inject.Inject
import javax.inject.Named
import notifications.LoginPreferencesPresenter
import notifications.LoginPreferencesView as LoginPreferencesSettingsView
import app.presenter.BasePresenter
import session.SessionUseCase

class LoginPreferencesSettingsPresenterImpl : BasePresenter<LoginPreferencesSettingsView>(), LoginPreferencesPresenter {

    override fun onSessionExpired() {
        view?.showSessionExpired()
    }

    /**
     * Ends the session, clears stored credentials and records the logged-out state, all before
     * navigating to login.
     */
    override fun onLogout() {
        sessionUseCase.logout()
        loginUseCase.clearCredentials()
        loginUseCase.updateLogoutState(true)
        view?.navigateToLogin()
    }

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    lateinit var sessionUseCase: SessionUseCase

    override fun attachView(view: LoginPreferencesSettingsView) {
        bindView(view)
    }

    fun bindView(view: LoginPreferencesSettingsView) {
        // Registers the view with the base presenter first, then pushes the current flag and
        // option; a null viewModel skips both.
        super.attachView(view)
        view.viewModel?.showLoginEnabled(loginUseCase.isLoginEnabled())
        view.viewModel?.showLoginOption(loginUseCase.getLoginOption())
    }

    override fun onRetry() {
        view?.showRetry()
    }

    /**
     * Only persists the flag; the view is not refreshed here.
     */
    override fun onLoginEnabled() {
        loginUseCase.setLoginEnabled(true)
    }

    override fun onLoginDisabled() {
        loginUseCase.setLoginEnabled(false)
    }

    override fun onViewStarted() {
        view?.viewModel?.showLoginEnabled(loginUseCase.isLoginEnabled())
        view?.viewModel?.showLoginOption(loginUseCase.getLoginOption())
    }
}
