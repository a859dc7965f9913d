/*
 * Fetches the app messages for a user token from a URL, as an untyped Single.
 */
package messages

import io.reactivex.rxjava3.core.Single

interface AppMessagesRemoteStorage {
    fun fetchAppMessages(userToken: String, url: String): Single<*>
}
