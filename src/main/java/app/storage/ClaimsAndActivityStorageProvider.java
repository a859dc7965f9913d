/*
 * Exposes the framework class ClaimsAndActivityVolatileStorageImpl through LazyProvider, building
 * a new instance whenever create is invoked.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ClaimsAndActivityVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.ClaimsAndActivityVolatileStorageProvider$IOException;

public final class ClaimsAndActivityStorageProvider extends LazyProvider<ClaimsAndActivityVolatileStorageImpl> {

    @Override
    protected ClaimsAndActivityVolatileStorageImpl create() {
        try {
            return new ClaimsAndActivityVolatileStorageImpl();
        } catch (ClaimsAndActivityVolatileStorageProvider$IOException e) {
            // When that constructor throws the caught type, callers of create receive null and
            // must handle it.
            return null;
        }
    }
}
