/*
 * Runs after a post-login reply. When a successful reply names a source user, it clears the 2FA
 * session flag and lets clearLoginIfUsernameChanged compare that username with the stored login.
 * Other replies are ignored.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Consumer
import com.elrifen.d_entity.bean.ClaimBundle as LoginResponse
import result.DataError
import result.DataResult

internal class PostLoginCallback(
    private val impl: LoginUseCaseImpl
) : Consumer<DataResult<LoginResponse, DataError>> {

    override fun accept(loginResponse: DataResult<LoginResponse, DataError>) {
        if (loginResponse.isSuccess && loginResponse.data.source != null) {
            impl.twoFaAuthRepository.setSessionFlag(null)
            impl.clearLoginIfUsernameChanged(loginResponse.data.source!!.username)
        }
    }
}
