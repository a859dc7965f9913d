package notifications

import app.presenter.HeaderBinding

/**
 * What the notification settings screen asks of its presenter (NotificationsSettingsPresenterImpl).
 */
interface NotificationSettingsPresenter : HeaderBinding {

    fun detachView()

    fun onSaveSettings()

    fun onBack()

    fun onResume()

    fun syncItemsWithSettings()

    fun onPushEnabledChanged(enabled: Boolean)
}
