/*
 * Interface for reporting screen views with an optional action, and login failures.
 */
package analytics

import com.elrifen.d_entity.bean.CodedException

interface AnalyticsProvider {
    fun trackScreen(activitySimpleName: String, action: String?)
    fun recordLoginFailure(loginFailedException: CodedException)
}
