/*
 * Supplies LastTappedNotificationKeyStorage to LazyProvider, building a new one on each create
 * call.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.LastTappedNotificationKeyVolatileStorageProvider$ArrayOutOfBoundsException;

public final class LastTappedNotificationKeyStorageProvider extends LazyProvider<LastTappedNotificationKeyStorage> {

    @Override
    protected LastTappedNotificationKeyStorage create() {
        try {
            return new LastTappedNotificationKeyStorage();
        } catch (LastTappedNotificationKeyVolatileStorageProvider$ArrayOutOfBoundsException e) {
            // If the constructor throws the caught exception type, create gives back null.
            return null;
        }
    }
}
