/*
 * Constructs PnpValidationStorage for LazyProvider whenever create runs.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.PnpValidationVolatileStorageImplProvider$IOException;

public final class PnpValidationStorageProvider extends LazyProvider<PnpValidationStorage> {

    @Override
    protected PnpValidationStorage create() {
        try {
            return new PnpValidationStorage();
        } catch (PnpValidationVolatileStorageImplProvider$IOException e) {
            // Null is the outcome when the caught exception is raised during construction.
            return null;
        }
    }
}
