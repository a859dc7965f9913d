/*
 * Gives LazyProvider a fresh PnpPmbClaimStorage from create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.PnpPmbClaimVolatileStorageImplProvider$ArrayOutOfBoundsException;

public final class PnpPmbClaimStorageProvider extends LazyProvider<PnpPmbClaimStorage> {

    @Override
    protected PnpPmbClaimStorage create() {
        try {
            return new PnpPmbClaimStorage();
        } catch (PnpPmbClaimVolatileStorageImplProvider$ArrayOutOfBoundsException e) {
            // When construction raises the caught exception, callers see null and need to check
            // for it.
            return null;
        }
    }
}
