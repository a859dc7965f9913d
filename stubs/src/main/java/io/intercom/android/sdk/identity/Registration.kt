// Stand-in for the Intercom SDK's Registration (see ../Intercom.kt): the identity of the user who
// signs in to the chat. Not the real service.
package io.intercom.android.sdk.identity

class Registration private constructor() {
    var userId: String? = null
        private set

    fun withUserId(userId: String): Registration {
        this.userId = userId
        return this
    }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
