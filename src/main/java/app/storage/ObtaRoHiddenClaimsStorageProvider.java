/*
 * Provides ObtaRoHiddenClaimsStorage for LazyProvider's create hook; the object is built with no
 * arguments.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ObtaRoHiddenClaimsVolatileStorageProvider$ParseException;

/**
 * Builds a new ObtaRoHiddenClaimsStorage each time create runs.
 */
public final class ObtaRoHiddenClaimsStorageProvider extends LazyProvider<ObtaRoHiddenClaimsStorage> {

    @Override
    protected ObtaRoHiddenClaimsStorage create() {
        try {
            return new ObtaRoHiddenClaimsStorage();
        } catch (ObtaRoHiddenClaimsVolatileStorageProvider$ParseException e) {
            // If that construction throws the caught type, the caller receives null instead.
            return null;
        }
    }
}
