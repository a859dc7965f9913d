/*
 * Asks the server for an Intercom user hash for a user name, as a Single of Result.
 */
package intercomstorage

import io.reactivex.rxjava3.core.Single
import result.Result

interface IntercomRemoteStorage {
    fun createIntercomUserHash(userName: String): Single<Result<*>>
}
