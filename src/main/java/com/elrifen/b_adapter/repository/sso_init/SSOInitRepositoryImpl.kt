package com.elrifen.b_adapter.repository.sso_init

import javax.inject.Inject
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import result.Result
import server.ArrayQuery
import sso.SsoInitRemoteStorage

class SSOInitRepositoryImpl : ArrayQuery {
    @Inject lateinit var ssoInitRemoteStorage: SsoInitRemoteStorage

    /**
     * paramsValues is passed on in the given order, and each emitted Result goes through
     * SsoInitResponseMapper.
     */
    override fun getSSOInit(url: String, paramsValues: Array<String>): Single<Result> {
        return ssoInitRemoteStorage.queryArray(url, paramsValues).map(SsoInitResponseMapper)
    }

    // Passes the response through unchanged.
    private object SsoInitResponseMapper : Function {

        internal class ResponseException : RuntimeException()

        override fun apply(result: Result): Result? {
            try {
                return result
            } catch (e: ResponseException) {
                return null
            }

        }
    }
}
