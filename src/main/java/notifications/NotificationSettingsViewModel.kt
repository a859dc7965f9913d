/*
 * Mutable notification-settings screen state on top of PushPreferenceView: two toggles, a dirty
 * flag, the items and a selected option.
 */
package notifications

import app.presenter.model.DialogMessage
import app.presenter.PushPreferenceView

class NotificationSettingsViewModel : PushPreferenceView() {
    var allEnabled: Boolean = false
    var syncEnabled: Boolean = false
    var dirty: Boolean = false
    var items: List<NotificationSettingInfo?> = emptyList<NotificationSettingInfo?>()
    var selectedOption: DialogMessage? = null
}
