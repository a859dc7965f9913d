/*
 * Supplies TempUserStorage instances to LazyProvider through create; a failed construction yields
 * null.
 */
package volatilestorage;

import app.storage.LazyProvider;
import app.storage.TempUserStorage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.TempUserNameVolatileStorageImplProviderFailure;

/**
 * Builds a new TempUserStorage each time create runs.
 */
public final class TempUserVolatileStorageProvider extends LazyProvider<TempUserStorage> {

    @Override
    protected TempUserStorage create() {
        try {
            return new TempUserStorage();
        } catch (TempUserNameVolatileStorageImplProviderFailure e) {
            // TempUserNameVolatileStorageImplProviderFailure stops here; create then returns null,
            // which any caller must allow for.
            return null;
        }
    }
}
