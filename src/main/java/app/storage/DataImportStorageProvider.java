/*
 * Supplies DataImportStorage to LazyProvider by constructing it in create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.DataImportVolatileStorageProvider$ArrayOutOfBoundsException;

public final class DataImportStorageProvider extends LazyProvider<DataImportStorage> {

    @Override
    protected DataImportStorage create() {
        try {
            return new DataImportStorage();
        } catch (DataImportVolatileStorageProvider$ArrayOutOfBoundsException e) {
            // On the caught exception the provider yields null instead of an instance.
            return null;
        }
    }
}
