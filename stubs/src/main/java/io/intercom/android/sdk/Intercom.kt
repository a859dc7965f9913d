// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk, which Maven Central does not
// serve): it keeps the signed-in user and the settings in memory and writes what it is asked to do
// to the local log; no chat is shown and nothing is sent. Not the real service; only the members
// that the app calls.
package io.intercom.android.sdk

import android.app.Application
import android.util.Log
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {

    enum class Visibility { VISIBLE, GONE }

    private var userHash: String? = null
    private var userId: String? = null
    private var inAppMessageVisibility = Visibility.VISIBLE

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun loginIdentifiedUser(registration: Registration) {
        userId = registration.userId
        Log.d(TAG, "login $userId")
    }

    fun updateUser(userAttributes: UserAttributes) {
        Log.d(TAG, "update $userId ${userAttributes.customAttributes.keys}")
    }

    fun present() {
        Log.d(TAG, "present (no chat in the stand-in)")
    }

    fun logout() {
        userId = null
        userHash = null
    }

    fun setInAppMessageVisibility(visibility: Visibility) {
        inAppMessageVisibility = visibility
    }

    companion object {
        private const val TAG = "Intercom"

        @JvmField val VISIBLE = Visibility.VISIBLE
        @JvmField val GONE = Visibility.GONE

        private var instance: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            if (instance == null) instance = Intercom()
        }

        @JvmStatic
        fun setLogLevel(logLevel: Int) {
        }

        @JvmStatic
        fun client(): Intercom = instance ?: Intercom().also { instance = it }
    }
}
