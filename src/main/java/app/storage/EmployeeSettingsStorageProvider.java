/*
 * Gives LazyProvider a new EmployeeSettingsStorage, the FourToggles holder, from each create call.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.EmployeeSettingsVolatileStorageImplProvider$ArrayOutOfBoundsException;

public final class EmployeeSettingsStorageProvider extends LazyProvider<EmployeeSettingsStorage> {

    @Override
    protected EmployeeSettingsStorage create() {
        try {
            return new EmployeeSettingsStorage();
        } catch (EmployeeSettingsVolatileStorageImplProvider$ArrayOutOfBoundsException e) {
            // The caught exception turns into a null result.
            return null;
        }
    }
}
