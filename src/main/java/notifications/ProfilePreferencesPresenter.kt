/*
 * Lists the calls the profile and preferences screen makes into its presenter: loading and
 * retrying, leaving, and one handler for each row or toggle. None of them takes an argument or
 * returns a value.
 */
package notifications

import app.presenter.UiPresenter

/**
 * What the profile and preferences screen asks of its presenter (ProfilePreferencesPresenterImpl).
 */
interface ProfilePreferencesPresenter : UiPresenter {

    fun detachView()

    fun retry()

    fun onBackPressed()

    fun loadPreferences()

    fun onPushNotificationsToggled()

    fun onReimbursementMethodClicked()

    fun loadReimbursementMethod()

    fun onNoPreferences()

    fun onLanguageChoiceClicked()

    fun onEmailPreferencesClicked()

    fun onPrivacyPolicyClicked()

    fun onPaycycleChoiceClicked()

    fun onDeleteAccountClicked()

    fun onAboutClicked()

    fun onLogoutClicked()
}
