/*
 * Keeps the latest push token data in memory; get may return null.
 */
package fcmstorage

import com.elrifen.d_entity.bean.FcmTokenDataEntity

interface FcmTokenVolatileStorage {
    fun setFcmToken(fcmTokenDataEntity: FcmTokenDataEntity)
    fun get(): FcmTokenDataEntity?
}
