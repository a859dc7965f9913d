/*
 * Keeps the current user profile in the injected volatile storage. setHolder6 writes it and get
 * reads it. The nested NullPointerException is ignored on write and turned into null on read,
 * while any other exception propagates.
 */
package com.elrifen.b_adapter.repository.user

import com.elrifen.d_entity.bean.UserProfileEntity
import user.UserProfileVolatileStorage
import server.Holder6
import javax.inject.Inject

class UserProfileRepositoryImpl : Holder6 {

    @Inject
    lateinit var userProfileVolatileStorage: UserProfileVolatileStorage

    override fun setHolder6(userProfileEntity: UserProfileEntity) {
        try {
            userProfileVolatileStorage.setUserProfile2(userProfileEntity)
        } catch (cause: NullPointerException) {
        }
    }

    override fun get(): UserProfileEntity? =
            try {
                userProfileVolatileStorage.get()
            } catch (cause: NullPointerException) {
                null
            }

    class NullPointerException : RuntimeException()
}
