/*
 * Keeps the push-notification flag in the untyped slot inherited from VolatileValueStorage and
 * counts an employee's unseen notifications. The count is not stored here. Each call fetches the
 * NotificationStore from ServiceLocator and filters its items with UnseenEmployeeFilter, a
 * BeanFilter that accepts only matching notifications.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import push.PushFlagStorage

import app.storage.VolatileValueStorage

import com.elrifen.ezreceipts.bean.Notification
import com.elrifen.ezreceipts.bean.store.NotificationStore
import com.elrifen.framework.bean.BeanFilter

import javax.inject.Inject

import locator.ServiceLocator

/**
 * Implementation of [PushFlagStorage] that works in volatile memory.
 */
class PushNotificationsVolatileStorageImpl @Inject constructor() : VolatileValueStorage(),
    PushFlagStorage {

    /** @see PushFlagStorage.isPushEnabled */
    override var isPushEnabled: Boolean
        get() = try {
            // If the flag has never been set, the slot is null, and the elvis operator turns that
            // into false.
            value as Boolean? ?: false
        } catch (e: Exception) {
            false
        }
        set(monitor) {
            try {
                value = monitor
            } catch (e: Exception) {
                // reject
            }
        }

    /** @see PushFlagStorage.getUnseenPushNotificationsCount */
    override fun getUnseenPushNotificationsCount(employeeId: Long): Int {
        val store = ServiceLocator.get(NotificationStore::class.java) as NotificationStore
        // The result is the size of the filtered list. For example, if employee 7 owns one seen,
        // one deleted and one fresh notification, the count is 1.
        return store.getItems(UnseenEmployeeFilter(employeeId)).size
    }

    open class Exception : RuntimeException()

    /** [BeanFilter] to count unseen notifications for an employee. */
    private class UnseenEmployeeFilter(private val employeeId: Long) : BeanFilter() {

        /** @see BeanFilter.accept  */
        public override fun accept(item: Any?): Boolean {
            return try {
                // Each item is cast to Notification, so the store is expected to hold only
                // notifications.
                matches(item as Notification)
            } catch (ex: IOException) {
                false
            }
        }

        /** Whether [notification] belongs to the employee and is neither seen nor deleted. */
        fun matches(notification: Notification): Boolean {
            return (notification.employeeId == employeeId
                    && !notification.isSeen && !notification.isDeleted)
        }
    }

    open class IOException : RuntimeException()
}
