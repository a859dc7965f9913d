package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.AuthTokens
import com.elrifen.d_entity.bean.LoginResponse
import result.DataError
import result.DataResult
import y8.q_2
import y8.u_2

internal class LoginResponseHandler(
    private val impl: LoginUseCaseImpl
) : h_2<DataResult<AuthTokens, DataError>, u_2<DataResult<LoginResponse, DataError>>> {

    override fun apply(loginResponse: DataResult<AuthTokens, DataError>): u_2<DataResult<LoginResponse, DataError>> {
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
            q_2.l(DataResult(loginResponse.error))
        }
    }
}
