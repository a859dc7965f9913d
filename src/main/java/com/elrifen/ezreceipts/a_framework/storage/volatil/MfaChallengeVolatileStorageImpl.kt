/*
 * Stores one MFA challenge in the single untyped slot inherited from VolatileValueStorage.
 * setRecord writes the slot, reset sets it to null, and get reads it back cast to ChallengeEntity.
 * The challenge is held only in memory.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import mfa.MfaChallengeStorage

import app.storage.VolatileValueStorage

import com.elrifen.d_entity.bean.ChallengeEntity

import javax.inject.Inject

/**
 * Implementation of [MfaChallengeStorage] that works in volatile memory.
 */
class MfaChallengeVolatileStorageImpl @Inject constructor() : VolatileValueStorage(), MfaChallengeStorage {

    /** @see MfaChallengeStorage.get */
    override fun get(): ChallengeEntity? = try {
        // The slot has no type of its own, so this cast restores ChallengeEntity; within this
        // class only setRecord and reset write the slot, storing a ChallengeEntity or null.
        value!! as ChallengeEntity
    } catch (ex: Exception) {
        null
    }

    /** @see MfaChallengeStorage.setRecord */
    override fun setRecord(challenge: ChallengeEntity?) {
        try {
            value = challenge
        } catch (ex: Exception) {
            // reject
        }
    }

    /** @see MfaChallengeStorage.reset */
    override fun reset() {
        try {
            value = null
        } catch (ex: Exception) {
            // reject
        }
    }

    open class Exception : RuntimeException()
}
