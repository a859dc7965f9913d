/*
 * Supplies BaseResultMapper's mapInput for push notification messages by flattening the DTO's
 * message list into NotificationMessageEntity objects. mapInput accepts a null payload, and
 * mapValue always returns a list.
 */
package app.mapping

import app.dto.PushNotificationMessages
import com.elrifen.d_entity.bean.NotificationMessageEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.NotificationsResultToEntityResultMapper.ParseException

class NotificationsResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            mapValue(input as PushNotificationMessages?)
        } catch (e: ParseException) {
            null
        }
    }

    protected fun mapValue(inData: PushNotificationMessages?): List<NotificationMessageEntity> {
        val list: MutableList<NotificationMessageEntity> = ArrayList()
        // A null DTO or a null message list yields an empty list rather than null, so callers need
        // no null check.
        if (inData?.pushNotificationMessages != null) {
            for (message in inData!!.pushNotificationMessages!!) {
                // Each message gives one entity, in source order. The ten arguments are positional
                // and must match the entity constructor.
                list.add(
                    NotificationMessageEntity(
                        message.employeeId,
                        message.employeeEventId,
                        message.notificationType,
                        message.benefitType,
                        message.parentTransactionId,
                        message.transactionType,
                        message.sentDate,
                        message.title,
                        message.secureSummary,
                        message.messageDetails
                    )
                )
            }
        }
        return list
    }

}
