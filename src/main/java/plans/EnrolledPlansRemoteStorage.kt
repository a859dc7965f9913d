/*
 * Declares fetching enrolled plans with a token, an id and a URL.
 */
package plans

import io.reactivex.rxjava3.core.Single

interface EnrolledPlansRemoteStorage {
    fun fetchEnrolledPlans(userToken: String, id: Long, url: String): Single<*>
}
