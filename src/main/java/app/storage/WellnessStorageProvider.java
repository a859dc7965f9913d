/*
 * Returns a new WellnessStorage from create for LazyProvider.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.WellnessVolatileStorageProviderFailure;

public final class WellnessStorageProvider extends LazyProvider<WellnessStorage> {

    @Override
    protected WellnessStorage create() {
        try {
            return new WellnessStorage();
        } catch (WellnessVolatileStorageProviderFailure e) {
            // The caught failure yields null.
            return null;
        }
    }
}
