/*
 * Fetches wellness data for a user token and URL, asynchronously.
 */
package wellness

import io.reactivex.rxjava3.core.Single
import result.Result

interface WellnessRemoteStorage {
    fun fetchWellnessData(userToken: String, url: String): Single<Result<*>>?
}
