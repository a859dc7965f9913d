/*
 * Returns a fresh CommuterStorage from create for LazyProvider to serve.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.CommuterVolatileStorageProvider$Exception;

public final class CommuterStorageProvider extends LazyProvider<CommuterStorage> {

    @Override
    protected CommuterStorage create() {
        try {
            return new CommuterStorage();
        } catch (CommuterVolatileStorageProvider$Exception e) {
            // A caught failure during construction produces null.
            return null;
        }
    }
}
