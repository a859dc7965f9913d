/*
 * Runs MFA: it lists the authenticators and the active one, requests a challenge code for a chosen
 * id, and verifies a code; both calls return a Single of Result.
 */
package mfa

import com.elrifen.d_entity.bean.AuthenticatorEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface MfaUseCase {
    val supportPhoneNumber: String
    fun requestMfaChallengeCode(selectedAuthenticatorId: String): Single<Result<*>>
    val authenticators: List<AuthenticatorEntity>
    fun verifyCode(code: String, shouldSetSessionPin: Boolean): Single<Result<*>>
    val activeAuthenticator: AuthenticatorEntity
}
