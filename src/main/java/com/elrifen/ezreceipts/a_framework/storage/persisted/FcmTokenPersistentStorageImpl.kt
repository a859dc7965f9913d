/*
 * Persists FCM-related state in AppPreferences and checks whether Google Play services are usable
 * on the device. The token, the active flag and the dialog-shown flag are each stored under a
 * fixed preference key in the AppPreferences singleton, so every instance of this class reads and
 * writes the same values. isFcmAvailable queries GoogleApiAvailability against the application
 * instance and logs the answer.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import fcm.FcmTokenPersistentStorage
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.elrifen.ezreceipts.EzReceiptsApp
import app.format.AppPreferences
import logging.LoggerFactory
import logging.Logger
import javax.inject.Inject

/**
 * FCM persistence implementation
 */
class FcmTokenPersistentStorageImpl
@Inject constructor() : FcmTokenPersistentStorage {

    private val logger : Logger = LoggerFactory.getInstance().getLogger(FcmTokenPersistentStorageImpl::class.java)

    // Stored under the key "gcmToken"; the setter passes value, including null, straight to
    // putString.
    override var fcmToken: String?
        get() = AppPreferences.getInstance().getString("gcmToken")
        set(value) {
            AppPreferences.getInstance().putString("gcmToken", value)
        }

    override var isActive: Boolean
        get() = AppPreferences.getInstance().getBoolean("isActive")
        set(value) {
            AppPreferences.getInstance().putBoolean("isActive", value)
        }

    // Write-only in this class; no method here reads this key back.
    override fun setGcmUnavailableDialogShown(shown: Boolean) {
        AppPreferences.getInstance().putBoolean("prefIsGcmUnavailableDialogShowedBefore", shown)
    }

    override fun isFcmAvailable(): Boolean {
        // Only ConnectionResult.SUCCESS counts as available, so any other status, such as a
        // required service update, yields false.
        val isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(EzReceiptsApp.getInstance()) == ConnectionResult .SUCCESS
        // Logged at error level on every call, whatever the result.
        logger.e("FCM at device level is available: $isAvailable")

        return isAvailable
    }
}
