package com.elrifen.c_business.session_timeout

/**
 * Schedules the session expiry; the callback hears when it fires.
 */
interface SessionTimeoutProvider {

    fun scheduleSessionTimeout(delay: Long)

    fun cancelSessionTimeout()

    fun setCallback(callback: Callback)

    interface Callback {
        fun onExpired()
    }
}
