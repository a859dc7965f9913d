/*
 * Holds FCM token data in memory, starting from an entity whose five flags are all false, so get
 * finds a value before any setFcmToken call.
 */
package app.storage

import com.elrifen.d_entity.bean.FcmTokenDataEntity
import fcmstorage.FcmTokenVolatileStorage

class FcmTokenStorage : VolatileValueStorage(),
	FcmTokenVolatileStorage {
	override fun setFcmToken(fcmTokenDataEntity: FcmTokenDataEntity) {
		setValue(fcmTokenDataEntity)
	}

	override fun get(): FcmTokenDataEntity? {
		return getValue()!! as FcmTokenDataEntity
	}

	init {
		setValue(
			FcmTokenDataEntity(
				false,
				false,
				false,
				false,
				false
			)
		)
	}
}
