package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.AuthTokens
import com.elrifen.d_entity.bean.LoginResponse
import result.DataError
import result.DataResult
import y8.q_2
import y8.u_2

internal class NoMfaLoginHandler(
    private val impl: LoginUseCaseImpl
) : h_2<DataResult<AuthTokens, DataError>, u_2<DataResult<LoginResponse, DataError>>> {

    override fun apply(result: DataResult<AuthTokens, DataError>): u_2<DataResult<LoginResponse, DataError>> {
        return if (result.isSuccess) {
            val jwtToken = result.data.jwtToken

            // The JWT is saved to the session before it is used to log in.
            val session = impl.currentSessionRepository.get()
            session.jwtToken = jwtToken
            impl.currentSessionRepository.save(session)

            impl.validatePostLogin(
                impl.loginRepository.loginWithJwt(jwtToken)
                    .b(impl.threadingProvider.applySchedulers()),
            ).g(PostLoginCallback(impl))
        } else {
            // The error is passed on as is.
            q_2.l(DataResult(result.error))
        }
    }
}
