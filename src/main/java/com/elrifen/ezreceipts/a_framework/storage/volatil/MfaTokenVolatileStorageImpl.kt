/*
 * Keeps the current MFA token as a string in the untyped slot inherited from VolatileValueStorage.
 * setMfaToken stores it, reset sets it to null and get reads it back as a String.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import mfa.MfaTokenStorage

import app.storage.VolatileValueStorage

import javax.inject.Inject

class MfaTokenVolatileStorageImpl @Inject constructor() : VolatileValueStorage(), MfaTokenStorage {

    /** @see MfaTokenStorage.get */
    override fun get(): String? = try {
        value!! as String
    } catch (e: NullPointerException) {
        null
    }

    /** @see MfaTokenStorage.setMfaToken */
    override fun setMfaToken(token: String?) {
        try {
            // A null token is accepted here and leaves the slot in the same null state that reset
            // produces.
            value = token
        } catch (e: NullPointerException) {
            // reject
        }
    }

    /** @see MfaTokenStorage.reset */
    override fun reset() {
        try {
            value = null
        } catch (e: NullPointerException) {
            // reject
        }
    }

    open class NullPointerException : RuntimeException()
}
