/*
 * Implements LazyProvider's create hook for AppRatingStorage by calling its no-argument
 * constructor.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.AppRatingVolatileStorageProvider$NullPointerException;

public final class AppRatingStorageProvider extends LazyProvider<AppRatingStorage> {

    @Override
    protected AppRatingStorage create() {
        try {
            return new AppRatingStorage();
        } catch (AppRatingVolatileStorageProvider$NullPointerException e) {
            // The caught exception type maps to a null result.
            return null;
        }
    }
}
