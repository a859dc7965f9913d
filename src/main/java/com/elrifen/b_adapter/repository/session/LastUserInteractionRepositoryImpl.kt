/*
 * Stores and reads the last user interaction time as a Long through the CountHolder contract by
 * delegating to SessionTimeoutStorage.
 */
package com.elrifen.b_adapter.repository.session

import javax.inject.Inject
import server.CountHolder
import timeout.SessionTimeoutStorage

class LastUserInteractionRepositoryImpl : CountHolder {
    @Inject lateinit var sessionTimeoutStorage: SessionTimeoutStorage

    internal inner class StorageException : RuntimeException()

    override fun setCount(count: Long) {
        try {
            sessionTimeoutStorage.setLastUserInteractionTime(count)
        } catch (e: StorageException) {
        }
    }

    override fun getCount(): Long {
        try {
            return sessionTimeoutStorage.get()
        } catch (e: StorageException) {
            // Zero is returned when StorageException is raised, so callers cannot tell it apart
            // from a stored zero.
            return 0
        }
    }
}
