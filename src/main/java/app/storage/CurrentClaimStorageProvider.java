/*
 * Serves the framework's CurrentClaimVolatileStorageImpl through LazyProvider; create constructs
 * it directly with no arguments or setup.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentClaimVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentClaimVolatileStorageProvider$IOException;

public final class CurrentClaimStorageProvider extends LazyProvider<CurrentClaimVolatileStorageImpl> {

    @Override
    protected CurrentClaimVolatileStorageImpl create() {
        try {
            return new CurrentClaimVolatileStorageImpl();
        } catch (CurrentClaimVolatileStorageProvider$IOException e) {
            // Null is returned, not rethrown, if construction raises the caught type.
            return null;
        }
    }
}
