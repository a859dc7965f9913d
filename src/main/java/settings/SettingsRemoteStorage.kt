/*
 * Declares sending feedback text to a given URL, answered once.
 */
package settings

import io.reactivex.rxjava3.core.Single

interface SettingsRemoteStorage {
    fun sendFeedback(feedback: String, url: String): Single<Any>
}
