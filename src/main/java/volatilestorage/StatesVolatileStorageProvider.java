/*
 * Supplies StatesStorage instances to LazyProvider through create; a failed construction yields
 * null.
 */
package volatilestorage;

import app.storage.LazyProvider;
import app.storage.StatesStorage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.StatesVolatileStorageImplProviderFailure;

/**
 * Builds a new StatesStorage each time create runs.
 */
public final class StatesVolatileStorageProvider extends LazyProvider<StatesStorage> {

    @Override
    protected StatesStorage create() {
        try {
            return new StatesStorage();
        } catch (StatesVolatileStorageImplProviderFailure e) {
            // The construction failure is swallowed here, so a caller of create gets null instead
            // of the exception.
            return null;
        }
    }
}
