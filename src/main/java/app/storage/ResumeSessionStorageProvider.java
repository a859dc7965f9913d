/*
 * Supplies ResumeSessionStorage to LazyProvider by building one per create call.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ResumeSessionVolatileStorageProviderFailure;

public final class ResumeSessionStorageProvider extends LazyProvider<ResumeSessionStorage> {

    @Override
    protected ResumeSessionStorage create() {
        try {
            return new ResumeSessionStorage();
        } catch (ResumeSessionVolatileStorageProviderFailure e) {
            // The caught failure produces null.
            return null;
        }
    }
}
