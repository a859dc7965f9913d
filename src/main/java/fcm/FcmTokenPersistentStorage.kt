/*
 * Persists the push token, its active flag and whether the unavailable dialog was shown.
 */
package fcm

interface FcmTokenPersistentStorage {
    fun setGcmUnavailableDialogShown(shown: Boolean)
    fun isFcmAvailable(): Boolean
    var fcmToken: String?
    var isActive: Boolean
}
