/*
 * Handles the result of a token authentication. On success the access token is written into the
 * current session, which is stored back. A session is then opened with the token, the reply goes
 * through validatePostLogin, and PostLoginCallback runs on each successful emission. A failed
 * authentication is passed on as an error result with no further calls.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.Auth0TokenResponseEntity as AuthTokens
import com.elrifen.d_entity.bean.ClaimBundle as LoginResponse
import result.DataError
import result.DataResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class NoMfaLoginHandler(
    private val impl: LoginUseCaseImpl
) : Function<DataResult<AuthTokens, DataError>, SingleSource<DataResult<LoginResponse, DataError>>> {

    override fun apply(result: DataResult<AuthTokens, DataError>): SingleSource<DataResult<LoginResponse, DataError>> {
        return if (result.isSuccess) {
            val jwtToken = result.data.accessToken

            val session = impl.currentSessionRepository.get()
            session.token = jwtToken
            impl.currentSessionRepository.setHolder7(session)

            impl.validatePostLogin(
                impl.loginRepository.openSession(jwtToken)
                    .compose(impl.threadingProvider.singleTransformer<Any>()),
            ).doOnSuccess(PostLoginCallback(impl))
        } else {
            // The error is rewrapped because the data type changes from AuthTokens to
            // LoginResponse.
            Single.just(DataResult(result.error))
        }
    }
}
