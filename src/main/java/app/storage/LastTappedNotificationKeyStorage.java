/*
 * Remembers one NotificationMessageEntity.StorageKey in memory, the key most recently passed to
 * setLastTappedNotificationKey, and hands it back from get.
 */
package app.storage;

import notificationsstorage.LastTappedNotificationKeyVolatileStorage;

import com.elrifen.d_entity.bean.NotificationMessageEntity;
import com.elrifen.ezreceipts.a_framework.storage.volatil.LastTappedNotificationKeyVolatileStorageImpl$ParseException;

public final class LastTappedNotificationKeyStorage extends VolatileValueStorage implements LastTappedNotificationKeyVolatileStorage {

    @Override
    public void setLastTappedNotificationKey(NotificationMessageEntity.StorageKey lastTappedId) {
        try {
            // Replaces any earlier key; storing null makes get return null.
            setValue(lastTappedId);
        } catch (LastTappedNotificationKeyVolatileStorageImpl$ParseException e) {
        }
    }

    @Override
    public NotificationMessageEntity.StorageKey get() {
        try {
            // The slot is typed Object, so the value is cast back to StorageKey.
            return (NotificationMessageEntity.StorageKey) getValue();
        } catch (LastTappedNotificationKeyVolatileStorageImpl$ParseException e) {
            return null;
        }
    }
}
