/*
 * Forwards an enrollment type to the remote enrollment storage as an EntityFinder lookup and
 * returns its Single unchanged.
 */
package com.elrifen.b_adapter.repository.settings

import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import server.EntityFinder
import settings.FedsEnrollmentRemoteStorage

class FedsEnrollmentRepositoryImpl : EntityFinder {

    @Inject lateinit var fedsEnrollmentRemoteStorage: FedsEnrollmentRemoteStorage

    internal inner class StorageException : RuntimeException()

    override fun findByName(enrollmentType: String): Single<*>? {
        try {
            return fedsEnrollmentRemoteStorage.enroll(enrollmentType)
        } catch (e: StorageException) {
            // Null here means StorageException was raised; other exceptions propagate.
            return null
        }

    }
}
