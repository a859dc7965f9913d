/*
 * Supplies PnpRolloverClaimsHeadersCountStorage, the ClaimCounts holder, to LazyProvider by
 * constructing it in create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.PnpRolloverClaimsHeadersCountVolatileStorageImplProvider$Exception;

public final class PnpRolloverClaimsHeadersCountStorageProvider extends LazyProvider<PnpRolloverClaimsHeadersCountStorage> {

    @Override
    protected PnpRolloverClaimsHeadersCountStorage create() {
        try {
            return new PnpRolloverClaimsHeadersCountStorage();
        } catch (PnpRolloverClaimsHeadersCountVolatileStorageImplProvider$Exception e) {
            // If the constructor throws the caught type, null is returned instead.
            return null;
        }
    }
}
