/*
 * Returns a new IntercomStorage from create for LazyProvider.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.IntercomVolatileStorageProvider$Exception;

public final class IntercomStorageProvider extends LazyProvider<IntercomStorage> {

    @Override
    protected IntercomStorage create() {
        try {
            return new IntercomStorage();
        } catch (IntercomVolatileStorageProvider$Exception e) {
            // Null is the result of the caught construction failure.
            return null;
        }
    }
}
