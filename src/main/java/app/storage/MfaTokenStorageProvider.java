/*
 * Serves MfaTokenVolatileStorageImpl via LazyProvider, a separate framework class from the MFA
 * challenge and MFA storage ones.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaTokenVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaTokenVolatileStorageImplProviderFailure;

public final class MfaTokenStorageProvider extends LazyProvider<MfaTokenVolatileStorageImpl> {

    @Override
    protected MfaTokenVolatileStorageImpl create() {
        try {
            return new MfaTokenVolatileStorageImpl();
        } catch (MfaTokenVolatileStorageImplProviderFailure e) {
            // The caught construction failure is converted into null.
            return null;
        }
    }
}
