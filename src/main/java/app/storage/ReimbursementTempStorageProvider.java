/*
 * Serves the framework's ReimbursementTempVolatileStorageImpl through LazyProvider, constructing
 * it directly inside create with no arguments.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ReimbursementTempVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.ReimbursementTempVolatileStorageProvider$IOException;

public final class ReimbursementTempStorageProvider extends LazyProvider<ReimbursementTempVolatileStorageImpl> {

    @Override
    protected ReimbursementTempVolatileStorageImpl create() {
        try {
            return new ReimbursementTempVolatileStorageImpl();
        } catch (ReimbursementTempVolatileStorageProvider$IOException e) {
            // A caught ReimbursementTempVolatileStorageProvider$IOException results in null, so
            // callers of create must tolerate a missing instance.
            return null;
        }
    }
}
