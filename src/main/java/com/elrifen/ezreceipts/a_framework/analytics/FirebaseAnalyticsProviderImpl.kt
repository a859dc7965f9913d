/*
 * Sends app analytics through the shared CrashReporter instance. Screen views are logged as events
 * keyed by the activity name with an optional action, and login failures are passed on as crash
 * info that carries the CodedException.
 */
package com.elrifen.ezreceipts.a_framework.analytics

import analytics.AnalyticsProvider
import com.elrifen.d_entity.bean.CodedException
import javax.inject.Inject
import app.security.CrashReporter

class FirebaseAnalyticsProviderImpl @Inject constructor() :
    AnalyticsProvider {
    /**
     * Fetched from the CrashReporter singleton when this provider is constructed, so both methods
     * report through the same instance.
     */
    private val analytics: CrashReporter = CrashReporter.getInstance()

    /**
     * Track a screen view event.
     */
    override fun trackScreen(activitySimpleName: String, action: String?) {
        try {
            analytics.logEvent(activitySimpleName, action)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    override fun recordLoginFailure(loginFailedException: CodedException) {
        try {
            analytics.logCrashInfo(loginFailedException)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    class ArrayOutOfBoundsException : RuntimeException()
}
