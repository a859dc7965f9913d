package notifications

import app.presenter.BaseView
import com.elrifen.b_adapter.presenter.profile_preferences.ProfilePreferencesViewState

/**
 * The profile and preferences screen as its presenter (ProfilePreferencesPresenterImpl) sees it.
 */
interface ProfilePreferencesView : BaseView {

    override val viewState: ProfilePreferencesViewState?

    /**
     * The state the presenter fills in.
     */
    val claimItem: ProfilePreferencesViewState?
        get() = viewState

    /**
     * Shows or hides the loading dialog after the state's loading flag.
     */
    fun updateLoadingState()

    /**
     * Shows the state's dialog message.
     */
    fun showDialog()

    fun render() = updateLoadingState()

    fun showError() = showDialog()

    fun showContactSupport()

    fun showHelpScreen()

    fun showAboutScreen()

    fun showLogoutConfirm()

    fun showSortOptions()

    fun showPasswordChange()

    fun showLanguageChange()

    fun showDeleteAccount()

    fun showPrivacyPolicy()

    fun showEmailPreferences()

    fun showRetry()

    fun showConfirmation()

    fun showPreferences()

    fun showEmptyState()

    fun showPushNotifications()

    fun showReimbursementMethods()

    fun showHeaders()

    fun showEmptyHeaders()

    fun showEmpty()
}
