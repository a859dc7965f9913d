package notifications

import app.presenter.UiPresenter

/**
 * What the login preferences screen asks of its presenter (LoginPreferencesSettingsPresenterImpl).
 */
interface LoginPreferencesPresenter : UiPresenter {

    fun detachView()

    fun onSessionExpired()

    /**
     * Resets biometric login: clears the session and credentials and leaves for the login screen.
     */
    fun onLogout()

    fun onRetry()

    fun onLoginEnabled()

    fun onLoginDisabled()

    /**
     * The screen is visible again: the stored login choices are shown anew.
     */
    fun onViewStarted()
}
