package notifications

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The login preferences screen as its presenter (LoginPreferencesSettingsPresenterImpl) sees it.
 */
interface LoginPreferencesView : BaseView {

    val state: BankAccountDetail?

    override val viewState: BaseViewState?
        get() = state

    /**
     * The state the presenter fills in.
     */
    val viewModel: BankAccountDetail?
        get() = state

    /**
     * Asks whether to reset biometric login.
     */
    fun showConfirmDialog()

    /**
     * Leaves for the login screen.
     */
    fun onDismissed()

    fun showRetry() = showConfirmDialog()

    fun navigateToLogin() = onDismissed()

    fun showSessionExpired() = onDismissed()
}
