/*
 * Holds one WellnessEntity in memory for WellnessVolatileStorage, using VolatileValueStorage's
 * single field.
 */
package app.storage;

import storage.WellnessVolatileStorage;

import com.elrifen.d_entity.bean.WellnessEntity;
import com.elrifen.ezreceipts.a_framework.storage.volatil.WellnessVolatileStorageImplFailure;

public final class WellnessStorage extends VolatileValueStorage implements WellnessVolatileStorage {

    @Override
    public WellnessEntity get() {
        try {
            // Null until setWellness stores a value, or after it stores null.
            return (WellnessEntity) getValue();
        } catch (WellnessVolatileStorageImplFailure e) {
            return null;
        }
    }

    @Override
    public void setWellness(WellnessEntity bean) {
        try {
            // Replaces any previous entity.
            setValue(bean);
        } catch (WellnessVolatileStorageImplFailure e) {
        }
    }
}
