/*
 * Provides CustomInstructionsVolatileStorageImpl straight from the framework package through
 * LazyProvider, constructing it on every create call.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.CustomInstructionsVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.CustomInstructionsVolatileStorageImplProvider$IOException;

public final class CustomInstructionsStorageProvider extends LazyProvider<CustomInstructionsVolatileStorageImpl> {

    @Override
    protected CustomInstructionsVolatileStorageImpl create() {
        try {
            return new CustomInstructionsVolatileStorageImpl();
        } catch (CustomInstructionsVolatileStorageImplProvider$IOException e) {
            // Callers of create must handle null, which is what the caught construction failure
            // produces.
            return null;
        }
    }
}
