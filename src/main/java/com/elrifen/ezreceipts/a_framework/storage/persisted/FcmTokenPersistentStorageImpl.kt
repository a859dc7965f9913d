package com.elrifen.ezreceipts.a_framework.storage.persisted

import fcm.FcmTokenPersistentStorage
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.elrifen.ezreceipts.EzReceiptsApp
import app.format.AppPreferences
import m8.b_2
import q8.a_2
import javax.inject.Inject

/**
 * FCM persistence implementation
 */
class FcmTokenPersistentStorageImpl
@Inject constructor() : FcmTokenPersistentStorage {

    private val logger : a_2 = b_2.c().a(FcmTokenPersistentStorageImpl::class.java)

    // Both get and set use the key "gcmToken"; keep that key so a token stored earlier is still
    // found.
    override var fcmToken: String
        get() = AppPreferences.getInstance().getString("gcmToken")
        set(value) {
            AppPreferences.getInstance().putString("gcmToken", value)
        }

    override fun setGcmUnavailableDialogShown(shown: Boolean) {
        AppPreferences.getInstance().putBoolean("prefIsGcmUnavailableDialogShowedBefore", shown)
    }

    override fun isFcmAvailable(): Boolean {
        // This is true only for ConnectionResult.SUCCESS; any other result counts as unavailable,
        // and every call logs the outcome.
        val isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(EzReceiptsApp.getInstance()) == ConnectionResult .SUCCESS
        logger.e("FCM at device level is available: $isAvailable")

        return isAvailable
    }
}
