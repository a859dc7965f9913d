/*
 * Serves CurrentClaimTempVolatileStorageImpl, a separate framework class from the one behind
 * CurrentClaimStorageProvider, via LazyProvider's create hook.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentClaimTempVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentClaimTempVolatileStorageProvider$ParseException;

public final class CurrentClaimTempStorageProvider extends LazyProvider<CurrentClaimTempVolatileStorageImpl> {

    @Override
    protected CurrentClaimTempVolatileStorageImpl create() {
        try {
            return new CurrentClaimTempVolatileStorageImpl();
        } catch (CurrentClaimTempVolatileStorageProvider$ParseException e) {
            // Construction throwing the caught type leaves create returning null.
            return null;
        }
    }
}
