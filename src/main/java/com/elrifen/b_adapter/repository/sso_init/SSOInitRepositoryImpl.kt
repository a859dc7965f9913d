/*
 * Requests SSO initialisation from the remote storage and maps each emitted value to Result
 * through SsoInitResponseMapper, giving the ArrayQuery contract a Single of Result.
 */
package com.elrifen.b_adapter.repository.sso_init

import javax.inject.Inject
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import result.Result
import server.ArrayQuery
import sso.SsoInitRemoteStorage

class SSOInitRepositoryImpl : ArrayQuery {
    @Inject lateinit var ssoInitRemoteStorage: SsoInitRemoteStorage

    override fun queryArray(url: String, paramsValues: Array<String>): Single<Result<*>?> {
        return ssoInitRemoteStorage.getSSOInit(url, paramsValues).map(SsoInitResponseMapper)
    }

    // Passes the response through unchanged.
    private object SsoInitResponseMapper : Function<Any, Result<*>?> {

        internal class ResponseException : RuntimeException()

        override fun apply(result: Any): Result<*>? {
            try {
                // A value that is not a Result fails this cast with ClassCastException, which the
                // catch does not match, so the mapped Single emits that error.
                return result as Result<*>
            } catch (e: ResponseException) {
                return null
            }

        }
    }
}
