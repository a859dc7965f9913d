/*
 * Keeps three boolean notification flags in the AppPreferences singleton, each under its own
 * constant key. Two record whether the general and the Claims AI permission prompts were shown,
 * and the third records whether the app should open notification settings. The two "asked" flags
 * are only ever written as true here, while the navigation flag can be set either way.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.AppPreferences
import javax.inject.Inject
import storage.NotificationSettingsPersistentStorage

class NotificationSettingsPersistentStorageImpl  @Inject constructor() : NotificationSettingsPersistentStorage {

    override fun setNotificationsPermissionAsked() {
       AppPreferences.getInstance().putBoolean(WAS_NOTIFICATIONS_PERMISSION_PREVIOUSLY_ASKED, true)
    }

    override fun wasNotificationsPermissionAsked(): Boolean {
        return AppPreferences.getInstance().getBoolean(WAS_NOTIFICATIONS_PERMISSION_PREVIOUSLY_ASKED)
    }

    override fun wasClaimsAINotificationsPermissionAsked(): Boolean {
        return AppPreferences.getInstance().getBoolean(WAS_CLAIMS_AI_NOTIFICATIONS_PERMISSION_PREVIOUSLY_ASKED)
    }

    override fun setShouldNavigateToNotificationSettings(value: Boolean) {
        AppPreferences.getInstance().putBoolean(SHOULD_NAVIGATE_TO_NOTIFICATION_SETTINGS, value)
    }

    override fun setClaimsAINotificationsPermissionAsked() {
        AppPreferences.getInstance().putBoolean(WAS_CLAIMS_AI_NOTIFICATIONS_PERMISSION_PREVIOUSLY_ASKED, true)
    }

    override fun shouldNavigateToNotificationSettings(): Boolean {
        return AppPreferences.getInstance().getBoolean(SHOULD_NAVIGATE_TO_NOTIFICATION_SETTINGS)
    }

    /**
     * These strings are the stored preference keys, so renaming one leaves values saved under the
     * old name unreachable.
     */
    companion object {
        private const val WAS_NOTIFICATIONS_PERMISSION_PREVIOUSLY_ASKED = "wasNotificationsPermissionPreviouslyAsked"
        private const val WAS_CLAIMS_AI_NOTIFICATIONS_PERMISSION_PREVIOUSLY_ASKED = "wasClaimsAINotificationsPermissionPreviouslyAsked"
        private const val SHOULD_NAVIGATE_TO_NOTIFICATION_SETTINGS = "shouldNavigateToNotificationSettings"
    }
}
