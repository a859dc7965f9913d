/*
 * Holds the MFA token as a nullable string, and offers a reset.
 */
package mfa

interface MfaTokenStorage {
    fun get(): String?
    fun setMfaToken(token: String?)
    fun reset()
}
