/*
 * Stores a user profile entity and reads it back, possibly null.
 */
package user

import com.elrifen.d_entity.bean.UserProfileEntity

interface UserProfileVolatileStorage {
    fun setUserProfile2(userProfile: UserProfileEntity)
    fun get(): UserProfileEntity?
}
