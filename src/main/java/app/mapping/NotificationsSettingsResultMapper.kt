/*
 * Supplies BaseResultMapper's mapInput for push notification settings. Each DTO setting becomes a
 * NotificationSettingEntity with a numeric id and a three-state flag.
 */
package app.mapping

import app.dto.PushNotificationSettings
import com.elrifen.d_entity.bean.NotificationSettingEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.NotificationsSettingsResultToEntityResultMapper.NullPointerException

class NotificationsSettingsResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            // The payload must be non-null, and each entry in its list maps to one entity, in
            // order.
            mapValue((input as PushNotificationSettings?)!!)
        } catch (e: NullPointerException) {
            null
        }
    }

    protected fun mapValue(inData: PushNotificationSettings): List<NotificationSettingEntity> {
        val list: MutableList<NotificationSettingEntity> = ArrayList()
        for (setting in inData.pushNotificationSettings) {
            list.add(
                NotificationSettingEntity(
                    if (setting.id.isEmpty()) -1L else setting.id.toLong(),
                    if (setting.value.isEmpty()) null else "YES" == setting.value,
                    setting.label
                )
            )
        }
        return list
    }

}
