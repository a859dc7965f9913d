/*
 * Builds TwoFaAuthStorage in create for LazyProvider to supply.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.TwoFaAuthVolatileStorageImplProviderFailure;

public final class TwoFaAuthStorageProvider extends LazyProvider<TwoFaAuthStorage> {

    @Override
    protected TwoFaAuthStorage create() {
        try {
            return new TwoFaAuthStorage();
        } catch (TwoFaAuthVolatileStorageImplProviderFailure e) {
            // The caught construction failure becomes a null result.
            return null;
        }
    }
}
