package notifications

import app.presenter.UiPresenter

/**
 * What the login preferences screen asks of its presenter (LoginPreferencesSettingsPresenterImpl).
 */
interface LoginPreferencesPresenter : UiPresenter {

    fun detachView()

    fun onSessionExpired()

    fun onLogout()

    fun onRetry()

    fun onLoginEnabled()

    fun onLoginDisabled()

    fun onViewStarted()

    fun enableBiometricLogin()

    fun disableBiometricLogin()

    fun resetBiometricLogin()

    fun forgotPassword()
}
