/*
 * Provides MfaVolatileStorageImpl from the framework package through LazyProvider by constructing
 * it in create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaVolatileStorageImplProviderFailure;

public final class MfaStorageProvider extends LazyProvider<MfaVolatileStorageImpl> {

    @Override
    protected MfaVolatileStorageImpl create() {
        try {
            return new MfaVolatileStorageImpl();
        } catch (MfaVolatileStorageImplProviderFailure e) {
            // Null is returned when that constructor throws the caught type.
            return null;
        }
    }
}
