package com.elrifen.b_adapter.repository.session

import com.elrifen.d_entity.bean.CurrentSessionEntity
import javax.inject.Inject
import javax.inject.Singleton
import server.CurrentSessionHolder
import session.CurrentSessionVolatileStorage

/**
 * One shared instance per injection component, so every holder sees the same current session.
 */
@Singleton
class CurrentSessionRepositoryImpl : CurrentSessionHolder {

    @Inject
    lateinit var currentSessionVolatileStorage: CurrentSessionVolatileStorage

    internal inner class StorageException : RuntimeException()

    override fun set(currentSession: CurrentSessionEntity) {
        try {
            currentSessionVolatileStorage.store(currentSession)
        } catch (e: StorageException) {
        }

    }

    /**
     * Null comes either from the storage itself or from a StorageException.
     */
    override fun get(): CurrentSessionEntity? {
        try {
            return currentSessionVolatileStorage.get()
        } catch (e: StorageException) {
            return null
        }

    }
}
