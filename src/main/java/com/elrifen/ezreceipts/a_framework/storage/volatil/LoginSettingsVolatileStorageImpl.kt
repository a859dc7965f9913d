/*
 * Holds login settings and their active/visible flags as plain fields in memory. The settings
 * start as an empty LoginSettingsEntity and the flags start as (false, false) until a setter
 * replaces them. The class is a singleton, so every injection point shares the same two values,
 * and they last only as long as that instance.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import settings.LoginSettingsStorage

import com.elrifen.d_entity.bean.ActiveVisibleFlags
import com.elrifen.d_entity.bean.LoginSettingsEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [LoginSettingsStorage] that works in volatile memory.
 */
@Singleton
class LoginSettingsVolatileStorageImpl @Inject constructor() : LoginSettingsStorage {

    /** Cached value of login settings.  */
    override var loginSettings: LoginSettingsEntity = LoginSettingsEntity()
        set(loginEntity) {
            try {
                field = loginEntity
            } catch (eNull: NullPointerException) {
                // reject
            }
        }

    /** Cached value of login flags.  */
    override var loginFlags: ActiveVisibleFlags = ActiveVisibleFlags(false, false)
        set(loginFlags) {
            try {
                field = loginFlags
            } catch (eNull: NullPointerException) {
                // reject
            }
        }

    open class NullPointerException : RuntimeException()
}
