package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.AuthTokens
import com.elrifen.d_entity.bean.LoginResponse
import result.DataError
import result.DataResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class LoginResponseHandler(
    private val impl: LoginUseCaseImpl
) : Function<DataResult<AuthTokens, DataError>, SingleSource<DataResult<LoginResponse, DataError>>> {

    override fun apply(loginResponse: DataResult<AuthTokens, DataError>): SingleSource<DataResult<LoginResponse, DataError>> {
        return if (loginResponse.isSuccess) {
            // The access token is saved to the session before the pending-actions lookup runs.
            val currentSession = impl.currentSessionRepository.get()
            currentSession.accessToken = loginResponse.data.accessToken
            impl.currentSessionRepository.save(currentSession)

            impl.getAuth0PendingActions(
                loginResponse.data.accessToken,
                loginResponse.data.idToken!!,
                loginResponse.data.mfaType
            )
        } else {
            // The error is passed on as is.
            Single.just(DataResult(loginResponse.error))
        }
    }
}
