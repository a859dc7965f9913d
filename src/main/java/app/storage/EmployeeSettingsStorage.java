/*
 * Holds one FourToggles object in memory for EmployeeSettingsVolatileStorage callers, delegating
 * to VolatileValueStorage's single slot.
 */
package app.storage;

import employeesettingsstorage.EmployeeSettingsVolatileStorage;

import com.elrifen.d_entity.bean.FourToggles;
import com.elrifen.ezreceipts.a_framework.storage.volatil.EmployeeSettingsVolatileStorageImpl$IOException;

public final class EmployeeSettingsStorage extends VolatileValueStorage implements EmployeeSettingsVolatileStorage {

    @Override
    public void setEmployeeSettings(FourToggles bean) {
        // Each call replaces whatever was stored before; passing null clears the slot.
        try {
            setValue(bean);
        } catch (EmployeeSettingsVolatileStorageImpl$IOException e) {
        }
    }

    @Override
    public FourToggles get() {
        try {
            // Returns null until setEmployeeSettings has stored a value.
            return (FourToggles) getValue();
        } catch (EmployeeSettingsVolatileStorageImpl$IOException e) {
            return null;
        }
    }
}
