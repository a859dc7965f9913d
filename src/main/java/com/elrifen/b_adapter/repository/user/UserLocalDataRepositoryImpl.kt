/*
 * Wraps the persistent user storage as a repository. Lookup by name, listing, update and the call
 * behind removeRepo each delegate one-to-one. The nested ParseException becomes null for the reads
 * and is ignored for the writes.
 */
package com.elrifen.b_adapter.repository.user

import com.elrifen.d_entity.bean.UserLocalDataEntity
import userstorage.UserPersistentStorage
import server.Repository
import javax.inject.Inject

class UserLocalDataRepositoryImpl : Repository {

    @Inject
    lateinit var userPersistentStorage: UserPersistentStorage

    /**
     * A null result may come from the storage itself or from a caught ParseException, and callers
     * can't tell which.
     */
    override fun findRepo(userName: String): UserLocalDataEntity? =
            try {
                userPersistentStorage.getUser(userName)
            } catch (cause: ParseException) {
                null
            }

    override fun removeRepo(username: String) {
        try {
            userPersistentStorage.createUserIfAbsent(username)
        } catch (cause: ParseException) {
        }
    }

    override fun saveRepo(userLocalData: UserLocalDataEntity) {
        try {
            userPersistentStorage.updateUser(userLocalData)
        } catch (cause: ParseException) {
        }
    }

    override fun listRepo(): List<UserLocalDataEntity>? =
            try {
                userPersistentStorage.getAllUsers()
            } catch (cause: ParseException) {
                null
            }

    class ParseException : RuntimeException()
}
