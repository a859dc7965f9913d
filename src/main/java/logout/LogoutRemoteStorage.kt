/*
 * Logs out a user token at a URL, as a Single of Result.
 */
package logout

import io.reactivex.rxjava3.core.Single
import result.Result

interface LogoutRemoteStorage {
    fun logout(userToken: String, url: String): Single<Result<*>>
}
