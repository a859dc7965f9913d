/*
 * Obtains the push token and, at a given URL, registers it or fetches its status, each as a Single
 * of Result.
 */
package fcmstorage

import io.reactivex.rxjava3.core.Single
import result.Result

interface FcmTokenRemoteStorage {
    fun fetchToken(): Single<String>
    fun registerToken(url: String, fcmToken: String): Single<Result<*>>
    fun fetchTokenStatus(url: String): Single<Result<*>>
}
