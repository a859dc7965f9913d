/*
 * Stores the user profile entity and, on each set, first pushes a mapped version into the Session
 * from the ServiceLocator; get expects a profile to have been set.
 */
package app.storage

import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.ezreceipts.comm.Session
import com.elrifen.ezreceipts.comm.UserProfileMapper
import locator.ServiceLocator
import user.UserProfileVolatileStorage

class UserProfileStorage : VolatileValueStorage(), UserProfileVolatileStorage {
	override fun setUserProfile2(userProfile: UserProfileEntity) {
		// The Session is updated before the local value, so a failure in mapping leaves the stored
		// profile unchanged.
		val session = ServiceLocator.get(Session::class.java) as Session
		session.setUserProfile(UserProfileMapper.toUserProfile(userProfile))
		setValue(userProfile)
	}

	override fun get(): UserProfileEntity? {
		return getValue()!! as UserProfileEntity
	}
}
