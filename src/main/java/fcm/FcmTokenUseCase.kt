/*
 * Push token operations: reading and refreshing the token, checking availability and registration
 * need, and setting flags.
 */
package fcm

interface FcmTokenUseCase {
    fun getFcmToken(): String?
    fun hasToken(): Boolean
    fun isFcmAvailable(): Boolean
    fun isRegistrationNeeded(): Boolean
    fun refreshToken()
    fun setEnabled(enabled: Boolean)
    fun setPromptDismissed(dismissed: Boolean)
    fun setSyncNeeded(syncNeeded: Boolean)
}
