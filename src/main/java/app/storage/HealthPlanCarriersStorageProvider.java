/*
 * Provides HealthPlanCarriersStorage through LazyProvider by building it in create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.HealthPlanCarriersVolatileStorageProvider$Exception;

public final class HealthPlanCarriersStorageProvider extends LazyProvider<HealthPlanCarriersStorage> {

    @Override
    protected HealthPlanCarriersStorage create() {
        try {
            return new HealthPlanCarriersStorage();
        } catch (HealthPlanCarriersVolatileStorageProvider$Exception e) {
            // The caught exception type results in null.
            return null;
        }
    }
}
