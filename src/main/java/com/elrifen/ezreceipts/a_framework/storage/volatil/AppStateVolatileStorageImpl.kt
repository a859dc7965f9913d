package com.elrifen.ezreceipts.a_framework.storage.volatil

import app.storage.VolatileValueStorage
import appstatestorage.AppStateVolatileStorage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps in memory whether the app still has to go through its start-up loading. A new process
 * (also one that Android restores after killing it) starts with the flag set, so restored screens
 * finish their activity; the loading screen clears it once the login configuration has loaded.
 */
@Singleton
class AppStateVolatileStorageImpl @Inject constructor() : VolatileValueStorage(), AppStateVolatileStorage {

    init {
        setValue(true)
    }

    override fun isReady(): Boolean = getValue() as Boolean

    override fun setReady(ready: Boolean) {
        setValue(ready)
    }
}
