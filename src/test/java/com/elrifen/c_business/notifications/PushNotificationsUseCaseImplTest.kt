package com.elrifen.c_business.notifications

import app.storage.PnsNotificationSync
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.notifications.NotificationMessagesRepositoryImpl
import com.elrifen.b_adapter.repository.notifications.PushNotificationsRepositoryImpl
import com.elrifen.d_entity.bean.NotificationMessageEntity
import com.elrifen.d_entity.bean.ProfileStatus
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.ezreceipts.a_framework.storage.volatil.PushNotificationsVolatileStorageImpl
import com.elrifen.ezreceipts.bean.store.NotificationStore
import com.elrifen.ezreceipts.fcm.PnsSyncManager
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Holder6
import testing.InMemoryDatabase

/**
 * The notification list: the messages the server lists at sign-in are kept on the device, the
 * badge counts the signed-in employee's unseen ones, and a notification that was opened (named by
 * its employee and event ids) is taken off the list.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsUseCaseImplTest {

    private fun message(employeeId: Long, eventId: Long) = NotificationMessageEntity(employeeId, eventId, "CLAIM_PAID", 1L,
        0L, "CLAIM", "12/01/2026 14:30:00", "Claim paid", "\$10.00", "Your claim was paid")

    @Test
    fun listedMessagesAreCountedUntilTheOpenedOneIsRemoved() {
        InMemoryDatabase.register()
        ServiceLocator.register(NotificationStore::class.java, NotificationStore())
        val messages = NotificationMessagesRepositoryImpl().apply { notificationMessagesVolatileStorage = PnsNotificationSync() }
        val useCase = PushNotificationsUseCaseImpl().apply {
            pushNotificationsRepository = PushNotificationsRepositoryImpl().apply {
                pushNotificationsVolatileStorage = PushNotificationsVolatileStorageImpl()
            }
            userProfileRepository = Fake(Holder6::class.java, mapOf("get" to { _: Array<out Any?> ->
                UserProfileEntity("ann", "Ann", null, "Lee", 12L, true, 0L, "Acme", true,
                    ProfileStatus(true, true, false, false, true), null,
                    SpendingAccountEntity(true, true, true, true, true, true, true, true, false, false, true, true, true, false,
                        null, null, emptyList()),
                    null, emptyList(), null)
            })).instance
        }

        messages.parseRecords(arrayListOf(message(12, 34), message(12, 35), message(99, 36)))
        assertEquals(2, useCase.getNotificationCount())

        // the app reloads the list from the database on resume; the opened one is named by a new key
        PnsSyncManager.getInstance().sync()
        PnsSyncManager.getInstance().removeNotifications(listOf(NotificationMessageEntity.StorageKey.from(12, 34)))
        assertEquals(1, useCase.getNotificationCount())
        assertEquals(35L, PnsSyncManager.getInstance().findNotification(NotificationMessageEntity.StorageKey.from(12, 35))!!.employeeEventId)

        // the next sign-in lists only the other employee's message: this employee has none left
        messages.parseRecords(arrayListOf(message(99, 36)))
        assertEquals(0, useCase.getNotificationCount())
    }
}
