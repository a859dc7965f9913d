/*
 * Fetches settings for a user token, tag and URL, emitting one Result.
 */
package app.storage

import io.reactivex.rxjava3.core.Single
import result.Result

interface CfmsSettingsRemoteStorage {
    fun fetchCfmsSettings(userToken: String, cfmsSettingsTag: String, url: String): Single<Result<*>>
}
