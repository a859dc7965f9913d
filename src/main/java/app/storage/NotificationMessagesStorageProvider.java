/*
 * Despite its name, this provider builds PnsNotificationSync, constructing a new instance whenever
 * LazyProvider calls create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.NotificationMessagesVolatileStorageProvider$ArrayOutOfBoundsException;

public final class NotificationMessagesStorageProvider extends LazyProvider<PnsNotificationSync> {

    @Override
    protected PnsNotificationSync create() {
        try {
            return new PnsNotificationSync();
        } catch (NotificationMessagesVolatileStorageProvider$ArrayOutOfBoundsException e) {
            // Null replaces that instance on the caught exception.
            return null;
        }
    }
}
