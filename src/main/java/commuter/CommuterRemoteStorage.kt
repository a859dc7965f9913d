/*
 * Declares two URL-based fetches, each emitting one untyped result as Single<*>.
 */
package commuter

import io.reactivex.rxjava3.core.Single

interface CommuterRemoteStorage {
    fun fetchUserData(authToken: String?, url: String): Single<*>
    fun fetchUrlData(userToken: String, url: String): Single<*>
}
