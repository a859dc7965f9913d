/*
 * Stores a nullable session flag, reads it back as Boolean?, and reports whether the session is
 * valid.
 */
package twofa

interface TwoFaAuthPersistentStorage {
    fun getSessionFlag(): Boolean?
    fun setSessionFlag(flag: Boolean?)
    fun isSessionValid(): Boolean
}
