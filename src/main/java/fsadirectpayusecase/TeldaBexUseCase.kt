/*
 * Loads or refreshes TeldaBex data as a Single of Result, optionally with a canBypassCache flag,
 * and gives the client configuration id.
 */
package fsadirectpayusecase

import io.reactivex.rxjava3.core.Single
import result.Result

interface TeldaBexUseCase {
    fun loadTeldaBex(): Single<Result<*>>
    fun loadTeldaBexWithFlag(canBypassCache: Boolean): Single<Result<*>>
    fun getClientConfigurationId(): String
    fun refreshTeldaBex(flagAuthGetSSOToken: Boolean?): Single<Result<*>>
}
