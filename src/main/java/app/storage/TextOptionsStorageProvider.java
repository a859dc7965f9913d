/*
 * Hands LazyProvider a new TextOptionsStorage from create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.TextOptionsVolatileStorageProviderFailure;

public final class TextOptionsStorageProvider extends LazyProvider<TextOptionsStorage> {

    @Override
    protected TextOptionsStorage create() {
        try {
            return new TextOptionsStorage();
        } catch (TextOptionsVolatileStorageProviderFailure e) {
            // Null is returned if construction throws the caught failure.
            return null;
        }
    }
}
