/*
 * Exposes two boolean flags from ResumeSessionStorage through the Toggle contract: isOn and setOn
 * map to load and store, while isActive and setVisible map to isEnabled and setEnabled. Reads fall
 * back to false and writes are dropped when StorageException is raised.
 */
package com.elrifen.b_adapter.repository.resume_session

import javax.inject.Inject
import app.storage.ResumeSessionStorage
import server.Toggle

class ResumeSessionRepositoryImpl : Toggle {

    @Inject
    lateinit var resumeSessionStorage: ResumeSessionStorage

    internal inner class StorageException : RuntimeException()

    override fun isOn(): Boolean {
        try {
            return resumeSessionStorage.load()
        } catch (e: StorageException) {
            return false
        }

    }

    override fun setOn(on: Boolean) {
        try {
            resumeSessionStorage.store(on)
        } catch (e: StorageException) {
        }

    }

    override fun isActive(): Boolean {
        try {
            return resumeSessionStorage.isEnabled()
        } catch (e: StorageException) {
            return false
        }

    }

    /**
     * setVisible writes the flag that isActive reads, not the one isOn reads.
     */
    override fun setVisible(on: Boolean) {
        try {
            resumeSessionStorage.setEnabled(on)
        } catch (e: StorageException) {
        }

    }
}
