/*
 * Supplies RolloverPlanClaimsStorage, not an ObtaRo-named class, to LazyProvider from each create
 * call.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ObtaRoRolloverClaimsVoltatileStorageProvider$NullPointerException;

public final class ObtaRoRolloverClaimsStorageProvider extends LazyProvider<RolloverPlanClaimsStorage> {

    @Override
    protected RolloverPlanClaimsStorage create() {
        try {
            return new RolloverPlanClaimsStorage();
        } catch (ObtaRoRolloverClaimsVoltatileStorageProvider$NullPointerException e) {
            // The caught exception makes create return null.
            return null;
        }
    }
}
