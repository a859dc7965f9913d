/*
 * Mirrors server notifications into the NotificationStore obtained from ServiceLocator and tells
 * the registered SyncListeners after each change. One shared instance is created lazily by start
 * or getInstance. saveNotifications upserts by key, updateNotifications drops stored entries that
 * are absent from the server list and then saves the rest, and removeNotifications deletes by key.
 * Each of these, and sync, ends with one notifyListeners call, while reset clears the store
 * without notifying.
 */
package com.elrifen.ezreceipts.fcm;

import com.elrifen.d_entity.bean.NotificationMessageEntity;
import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.ezreceipts.bean.store.NotificationStore;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;

/**
 * Keeps the push notifications of the signed-in employee in the NotificationStore and tells the
 * registered listeners when they change.
 */
public class PnsSyncManager {

    private static PnsSyncManager instance;

    private final List<SyncListener> listeners = new ArrayList<>();

    private long employeeId;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized void start() {
        if (instance == null) {
            instance = new PnsSyncManager();
        }
    }

    public static synchronized PnsSyncManager getInstance() {
        start();
        return instance;
    }

    /**
     * Looked up on every call rather than cached, so each call uses whichever store is registered
     * at that moment.
     */
    private NotificationStore getStore() {
        return (NotificationStore) ServiceLocator.get(NotificationStore.class);
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Reloads the stored notifications and refreshes the listeners.
     */
    public void sync() {
        getStore().loadFromDAO();
        notifyListeners();
    }

    /**
     * Adds new notifications and updates the ones already stored under the same key.
     */
    public void saveNotifications(List<Notification> notifications) {
        NotificationStore store = getStore();
        for (Notification notification : notifications) {
            // If a notification's key is already stored, modify replaces the entry; otherwise add
            // creates it.
            if (store.get(notification.getId()) != null) {
                store.modify(notification);
            } else {
                store.add(notification);
            }
        }
        notifyListeners();
    }

    /**
     * Takes the full list from the server: stored notifications missing from it are dropped, the
     * others are saved.
     */
    public void updateNotifications(List<Notification> notifications) {
        NotificationStore store = getStore();
        List<NotificationMessageEntity.StorageKey> keys = new ArrayList<>();
        for (Notification notification : notifications) {
            keys.add(notification.getId());
        }
        // Iterates over a copy so that remove can change the store during the loop. Example:
        // stored A and C, server list A and B. C is removed here, then saveNotifications modifies
        // A, adds B and notifies once.
        for (Notification stored : new ArrayList<>(store.getItems())) {
            if (!keys.contains(stored.getId())) {
                store.remove(stored);
            }
        }
        saveNotifications(notifications);
    }

    public void removeNotifications(List<NotificationMessageEntity.StorageKey> storageKeys) {
        NotificationStore store = getStore();
        for (NotificationMessageEntity.StorageKey storageKey : storageKeys) {
            Notification notification = store.get(storageKey);
            if (notification != null) {
                store.remove(notification);
            }
        }
        notifyListeners();
    }

    public Notification findNotification(NotificationMessageEntity.StorageKey storageKey) {
        return getStore().get(storageKey);
    }

    /**
     * On logout: the stored notifications and the employee are forgotten.
     */
    public void reset() {
        NotificationStore store = getStore();
        // Iterates over a copy for the same reason as in updateNotifications. employeeId returns
        // to 0 and listeners are not told.
        for (Notification notification : new ArrayList<>(store.getItems())) {
            store.remove(notification);
        }
        employeeId = 0;
    }

    public synchronized void addListener(SyncListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(SyncListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        List<SyncListener> current;
        synchronized (this) {
            // The list is copied under the lock and callbacks run outside it. An onRefresh can
            // therefore add or remove listeners without disturbing this loop, and other threads
            // are not blocked during callbacks.
            current = new ArrayList<>(listeners);
        }
        for (SyncListener listener : current) {
            listener.onRefresh();
        }
    }

    public interface SyncListener {
        void onRefresh();
    }
}
