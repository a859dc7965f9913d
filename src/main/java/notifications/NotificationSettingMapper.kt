/*
 * Converts notification settings between the info and entity types in both directions, treating
 * entries whose id is -1 specially.
 */
package notifications

import com.elrifen.d_entity.bean.NotificationSettingEntity

object NotificationSettingMapper {
    fun toEntities(notificationSettings: List<NotificationSettingInfo?>): List<NotificationSettingEntity?> {
        val ret: MutableList<NotificationSettingEntity?> = ArrayList<NotificationSettingEntity?>()
        for (setting in notificationSettings) {
            // Entries with id -1 are dropped; a null element throws on the !! instead.
            if (setting!!.id != -1L) {
                ret.add(
                    NotificationSettingEntity(
                        setting.id, setting.isEnabled,
                        setting.label
                    )
                )
            }
        }
        return ret
    }

    fun toInfos(
        notificationSettingEntities: List<NotificationSettingEntity?>,
        allEnabled: Boolean, syncEnabled: Boolean
    ): MutableList<NotificationSettingInfo?> {
        val ret: MutableList<NotificationSettingInfo?> = ArrayList<NotificationSettingInfo?>()
        for (setting in notificationSettingEntities) {
            val id = setting!!.id
            var enabled = setting.isEnabled
            // For id -1 the result is allEnabled, or else the stored flag only when syncEnabled
            // (allEnabled false, syncEnabled true, stored true gives true); other ids become true
            // when allEnabled and otherwise keep the stored flag.
            if (id == -1L) enabled = allEnabled || enabled == true && syncEnabled
            else if (allEnabled) enabled = true
            ret.add(NotificationSettingInfo(id, enabled, setting.label))
        }
        return ret
    }
}
