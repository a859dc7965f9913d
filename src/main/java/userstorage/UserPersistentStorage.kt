/*
 * Stores local user records by name: read one or all, create if absent, update.
 */
package userstorage

import com.elrifen.d_entity.bean.UserLocalDataEntity

interface UserPersistentStorage {
    fun getUser(userName: String): UserLocalDataEntity?
    fun createUserIfAbsent(username: String?)
    fun updateUser(user: UserLocalDataEntity?)
    fun getAllUsers(): List<UserLocalDataEntity>
}
