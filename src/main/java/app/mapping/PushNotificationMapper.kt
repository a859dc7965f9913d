/*
 * Wraps the device registration token id from an FcmPushNotificationDTO in a new
 * PushNotificationEntity; mapInput casts the untyped input and convert does the single lookup.
 */
package app.mapping

import app.dto.FcmPushNotificationDTO
import com.elrifen.d_entity.bean.PushNotificationEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.FcmPushNotificationResultToEntityResultMapper

class PushNotificationMapper : BaseResultMapper() {
    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as FcmPushNotificationDTO)
        } catch (e: FcmPushNotificationResultToEntityResultMapper.IOException) {
            return null
        }
    }

    protected fun convert(inData: FcmPushNotificationDTO): PushNotificationEntity {
            // The nested fcmDeviceRegistrationTokenDTO is read with no null check, so convert
            // expects it to be present.
            return PushNotificationEntity(inData.fcmDeviceRegistrationTokenDTO.deviceRegistrationTokenId)
        }

}
