/*
 * Supplies the AppMessageStorage that LazyProvider hands out, built by the create hook below.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.AppMessagesVolatileStorageProvider$ParseException;

public final class AppMessagesStorageProvider extends LazyProvider<AppMessageStorage> {

    @Override
    protected AppMessageStorage create() {
        try {
            return new AppMessageStorage();
        } catch (AppMessagesVolatileStorageProvider$ParseException e) {
            // If construction throws the caught type, create returns null.
            return null;
        }
    }
}
