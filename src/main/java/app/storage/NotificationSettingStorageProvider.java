/*
 * Supplies NotificationSettingsStorage, plural, to LazyProvider through a no-argument constructor
 * called in create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.NotificationSettingVolatileStorageProvider$NullPointerException;

public final class NotificationSettingStorageProvider extends LazyProvider<NotificationSettingsStorage> {

    @Override
    protected NotificationSettingsStorage create() {
        try {
            return new NotificationSettingsStorage();
        } catch (NotificationSettingVolatileStorageProvider$NullPointerException e) {
            // When the caught exception occurs, create yields null.
            return null;
        }
    }
}
