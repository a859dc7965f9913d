/*
 * Creates the FcmTokenStorage that LazyProvider returns.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.FcmTokenVolatileStorageProvider$Exception;

public final class FcmTokenStorageProvider extends LazyProvider<FcmTokenStorage> {

    @Override
    protected FcmTokenStorage create() {
        try {
            return new FcmTokenStorage();
        } catch (FcmTokenVolatileStorageProvider$Exception e) {
            // Construction failure of the caught type is reported only as null.
            return null;
        }
    }
}
