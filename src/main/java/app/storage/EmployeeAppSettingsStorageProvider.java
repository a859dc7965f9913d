/*
 * Builds EmployeeAppSettingsStorage for LazyProvider; it is a different type from
 * EmployeeSettingsStorage, which has its own provider.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.EmployeeAppSettingsVolatileStorageProvider$NullPointerException;

public final class EmployeeAppSettingsStorageProvider extends LazyProvider<EmployeeAppSettingsStorage> {

    @Override
    protected EmployeeAppSettingsStorage create() {
        try {
            return new EmployeeAppSettingsStorage();
        } catch (EmployeeAppSettingsVolatileStorageProvider$NullPointerException e) {
            // Construction failure of the caught type gives null.
            return null;
        }
    }
}
