/*
 * Builds PnpAutoPayOptionsStorage for LazyProvider, a new one each time create runs.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.PnpAutoPayOptionsVolatileStorageImplProvider$ParseException;

public final class PnpAutoPayOptionsStorageProvider extends LazyProvider<PnpAutoPayOptionsStorage> {

    @Override
    protected PnpAutoPayOptionsStorage create() {
        try {
            return new PnpAutoPayOptionsStorage();
        } catch (PnpAutoPayOptionsVolatileStorageImplProvider$ParseException e) {
            // Null marks a construction failure of the caught type.
            return null;
        }
    }
}
