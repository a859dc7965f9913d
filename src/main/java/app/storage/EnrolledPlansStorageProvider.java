/*
 * Constructs EnrolledPlansStorage inside LazyProvider's create hook.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.EnrolledPlansVolatileStorageImplProvider$IOException;

public final class EnrolledPlansStorageProvider extends LazyProvider<EnrolledPlansStorage> {

    @Override
    protected EnrolledPlansStorage create() {
        try {
            return new EnrolledPlansStorage();
        } catch (EnrolledPlansVolatileStorageImplProvider$IOException e) {
            // Callers get null rather than an exception if the constructor throws the caught type.
            return null;
        }
    }
}
