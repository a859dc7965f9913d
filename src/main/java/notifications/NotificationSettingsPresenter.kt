package notifications

import app.presenter.HeaderBinding

/**
 * What the notification settings screen asks of its presenter (NotificationsSettingsPresenterImpl).
 */
interface NotificationSettingsPresenter : HeaderBinding {

    fun detachView()

    fun onSaveSettings()

    fun onBack()

    fun onBackPressed()

    fun onResume()

    fun syncItemsWithSettings()

    fun onPushEnabledChanged(enabled: Boolean)

    fun onAllNotificationsToggled()

    fun saveNotificationSettings(allEnabled: Boolean)
}
