/*
 * Provides the framework's ClaimsAiVolatileStorageImpl directly through LazyProvider, rather than
 * an app.storage wrapper, by constructing it inside create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ClaimsAiVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.ClaimsAiVolatileStorageImplStorageProvider$NullPointerException;

public final class ClaimsAiStorageProvider extends LazyProvider<ClaimsAiVolatileStorageImpl> {

    @Override
    protected ClaimsAiVolatileStorageImpl create() {
        try {
            return new ClaimsAiVolatileStorageImpl();
        } catch (ClaimsAiVolatileStorageImplStorageProvider$NullPointerException e) {
            // A ClaimsAiVolatileStorageImplStorageProvider$NullPointerException here makes create
            // return null.
            return null;
        }
    }
}
