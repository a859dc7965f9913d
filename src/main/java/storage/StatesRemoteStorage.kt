/*
 * Fetches states from a URL as a String-to-String map wrapped in a Result.
 */
package storage

import io.reactivex.rxjava3.core.Single
import result.Result

interface StatesRemoteStorage {
    fun fetchStates(url: String): Single<Result<Map<String, String>>>
}
