/*
 * Stores the notification settings list and answers whether notifications are enabled from its
 * first entry alone.
 */
package app.storage

import com.elrifen.d_entity.bean.NotificationSettingEntity
import notificationsstorage.NotificationSettingsVolatileStorage
import java.util.ArrayList

class NotificationSettingsStorage : VolatileValueStorage(),
	NotificationSettingsVolatileStorage {
	override fun setNotificationSettings(notificationsSettingEntity: List<*>) {
		setValue(notificationsSettingEntity as ArrayList<NotificationSettingEntity>)
	}

	override fun getNotificationSettingEnabled(): Boolean? {
		// Null means no settings are stored; otherwise the first entry's isEnabled decides,
		// whatever later entries hold.
		var isPNSEnabled: Boolean? = null
		if (getValue() != null) {
			isPNSEnabled = ((getValue()!! as ArrayList<*>)[0] as NotificationSettingEntity).isEnabled
		}
		return isPNSEnabled
	}
}
