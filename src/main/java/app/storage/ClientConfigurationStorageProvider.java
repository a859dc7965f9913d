/*
 * Builds the ClientConfigStorage returned by this LazyProvider, one new object per create call.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ClientConfigurationVolatileStorageProvider$NullPointerException;

public final class ClientConfigurationStorageProvider extends LazyProvider<ClientConfigStorage> {

    @Override
    protected ClientConfigStorage create() {
        try {
            return new ClientConfigStorage();
        } catch (ClientConfigurationVolatileStorageProvider$NullPointerException e) {
            // Callers must accept null when the caught exception occurs.
            return null;
        }
    }
}
