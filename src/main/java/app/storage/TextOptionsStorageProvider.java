package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.TextOptionsVolatileStorageProvider$ParseException;

/**
 * Builds a new TextOptionsStorage each time create runs.
 */
public final class TextOptionsStorageProvider extends LazyProvider<TextOptionsStorage> {

    @Override
    protected TextOptionsStorage create() {
        // If construction throws the caught exception, callers receive null instead.
        try {
            return new TextOptionsStorage();
        } catch (TextOptionsVolatileStorageProvider$ParseException e) {
            return null;
        }
    }
}
