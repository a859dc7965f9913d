/*
 * Feeds push messages to PushMessagingService and checks what it makes of them. The customData
 * JSON of a message becomes a Notification in the NotificationStore that the test registers with
 * ServiceLocator, and a listener on PnsSyncManager is called once. A second message with a
 * differently written sentDate adds nothing to the store.
 */
package com.elrifen.ezreceipts.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.firebase.messaging.RemoteMessage;
import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.ezreceipts.bean.store.NotificationStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import locator.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.InMemoryDatabase;

/** A push message is read into a Notification, stored, and announced to PnsSyncManager's listeners. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {

    private NotificationStore store;

    /**
     * Runs before each test, so each test gets a newly registered in-memory database and a new
     * store registered under NotificationStore, which is the store the assertions read.
     */
    @Before
    public void registerStores() {
        InMemoryDatabase.register();
        store = new NotificationStore();
        ServiceLocator.register(NotificationStore.class, store);
    }

    /**
     * Only sentDate changes between calls; every other field of the pushNotification object stays
     * fixed.
     */
    private static RemoteMessage message(String sentDate) {
        Map<String, String> data = new HashMap<>();
        data.put("message", "Your claim was paid");
        data.put("customData", "{\"pushNotification\":{\"employeeID\":12,\"employeeEventID\":34,"
                + "\"notificationType\":\"CLAIM_PAID\",\"benefitType\":1,\"parentTransactionID\":\"\","
                + "\"sentDate\":\"" + sentDate + "\",\"title\":\"Claim paid\",\"secureSummary\":\"$10.00\"}}");
        return new RemoteMessage(data);
    }

    @Test
    public void pushMessageIsStoredAndAnnounced() {
        AtomicInteger refreshed = new AtomicInteger();
        // The counter records each call of the listener; one stored message should give exactly
        // one call.
        PnsSyncManager.getInstance().addListener(refreshed::incrementAndGet);
        // setupService creates the service through Robolectric and runs its onCreate before any
        // message is handed to it.
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);

        service.onMessageReceived(message("12/01/2026 14:30:00"));

        List<Notification> stored = store.getItems();
        assertEquals(1, stored.size());
        // The title comes from the title field in customData ("Claim paid"), not from the message
        // text.
        assertEquals("Claim paid", stored.get(0).getTitle());
        assertEquals("CLAIM_PAID", stored.get(0).getNotificationType());
        assertEquals(12, stored.get(0).getEmployeeId());
        assertEquals(1, refreshed.get());

        // a sent date in another form is not read: nothing more is stored
        service.onMessageReceived(message("2026-12-01"));
        // Only the store size is checked here; the listener count for the second message is not
        // asserted.
        assertTrue(store.getItems().size() == 1);
    }
}
