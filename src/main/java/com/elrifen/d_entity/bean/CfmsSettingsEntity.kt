/*
 * Holds a versioned key/value settings list, with lookup by key and a push-notification flag
 * derived from one entry.
 */
package com.elrifen.d_entity.bean

import java.util.ArrayList

class CfmsSettingsEntity {
    var settingsVersion = ""

    var settings: List<CfmsSetting> = ArrayList()

    /**
     * Returns the first matching entry's value, with null turned into an empty string; a missing
     * key throws instead of defaulting.
     */
    fun getSettingValue(key: String): String {
        for (setting in settings) {
            if (setting.key == key) {
                return setting.value ?: ""
            }
        }
        throw RuntimeException("Invalid Cfms Settings key was used")
    }

    /**
     * Matches "yes" in any letter case, and throws if the settings lack this key.
     */
    fun allowsPushNotification() =
        PREF_ALLOW_PUSH_NOTIFICATION.equals(getSettingValue(PREF_ALLOW_PUSH_NOTIFICATION_KEY), ignoreCase = true)

    companion object {
        private const val PREF_ALLOW_PUSH_NOTIFICATION = "YES"
        private const val PREF_ALLOW_PUSH_NOTIFICATION_KEY = "ppt_ezr_er_allows_push_notification"
    }
}
