package notifications

import app.presenter.model.DialogMessage
import app.presenter.PushPreferenceView

class NotificationSettingsViewModel : PushPreferenceView() {
    var allEnabled: Boolean = false
    var syncEnabled: Boolean = false
    var dirty: Boolean = false
    /**
     * Starts as an empty list rather than null, so readers can iterate at once.
     */
    var items: List<NotificationSettingInfo?> = emptyList<NotificationSettingInfo?>()
    var selectedOption: DialogMessage? = null

    /**
     * Whether the app may show notifications at all (the system setting).
     */
    var notificationsEnabled: Boolean = false
        private set

    fun setNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
    }

    /**
     * The user's push choice switches every item on or leaves them to their own flags.
     */
    fun setEnabled(enabled: Boolean) {
        allEnabled = enabled
    }
}
