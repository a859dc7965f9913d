/*
 * Loads TeldaBex data, with or without a flag, or refreshes it; each call returns a Single of
 * Result.
 */
package fsadirectpaystorage

import io.reactivex.rxjava3.core.Single
import result.Result

interface TeldaBexRemoteStorage {
    fun load(): Single<Result<*>>
    fun loadWithFlag(flag: Boolean): Single<Result<*>>
    fun refresh(): Single<Result<*>>
}
