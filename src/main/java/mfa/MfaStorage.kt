/*
 * Holds the MFA authenticator list, read as nullable, and offers a reset.
 */
package mfa

import com.elrifen.d_entity.bean.AuthenticatorEntity

interface MfaStorage {
    fun getAuthenticators(): List<AuthenticatorEntity>?
    fun setAuthenticators(authenticators: List<AuthenticatorEntity>)
    fun reset()
}
