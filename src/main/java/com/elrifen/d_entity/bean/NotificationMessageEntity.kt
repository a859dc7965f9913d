package com.elrifen.d_entity.bean

import java.io.Serializable

/**
 * One push notification message as the server lists it.
 */
class NotificationMessageEntity(
        val employeeId: Long,
        val employeeEventId: Long,
        val notificationType: String,
        val benefitType: Long,
        val parentTransactionId: Long,
        val transactionType: String,
        val sentDate: String,
        val title: String,
        val secureSummary: String,
        val messageDetails: String
) {
    /**
     * Names a message by its employee and event, so it can be passed on and kept; two keys of the
     * same ids are equal (the stores look notifications up by key).
     */
    data class StorageKey(private val employeeId: Long, private val employeeEventId: Long) : Serializable {

        fun getEmployeeId(): Long = employeeId

        fun getEmployeeEventId(): Long = employeeEventId

        companion object {
            @JvmStatic
            fun from(employeeId: Long, employeeEventId: Long): StorageKey = StorageKey(employeeId, employeeEventId)
        }
    }
}
