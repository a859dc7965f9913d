/*
 * Holds the list of authenticators in the untyped slot inherited from VolatileValueStorage.
 * setAuthenticators stores a list, reset sets the slot to null, and getAuthenticators reads it
 * back.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import mfa.MfaStorage

import app.storage.VolatileValueStorage

import com.elrifen.d_entity.bean.AuthenticatorEntity

import javax.inject.Inject

/**
 * Implementation of [MfaStorage] that works in volatile memory.
 */
class MfaVolatileStorageImpl @Inject constructor() : VolatileValueStorage(), MfaStorage {

    /** @see MfaStorage.getAuthenticators */
    override fun getAuthenticators(): List<AuthenticatorEntity>? = try {
        // Casting to a nullable list lets an empty slot, before any set or after reset, come back
        // as null. Type erasure means the element type is not checked at runtime, which is why the
        // unchecked-cast warning is suppressed.
        @Suppress("unchecked_cast")
        value as List<AuthenticatorEntity>?
    } catch (e: NullPointerException) {
        null
    }

    /** @see MfaStorage.setAuthenticators */
    override fun setAuthenticators(authenticators: List<AuthenticatorEntity>) {
        try {
            value = authenticators
        } catch (e: NullPointerException) {
            // reject
        }
    }

    /** @see MfaStorage.reset */
    override fun reset() {
        try {
            value = null
        } catch (e: NullPointerException) {
            // reject
        }
    }

    open class NullPointerException : RuntimeException()
}
