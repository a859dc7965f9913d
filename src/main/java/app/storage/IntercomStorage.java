/*
 * Keeps a single IntercomSettings value in memory for IntercomVolatileStorage, backed by
 * VolatileValueStorage's one field.
 */
package app.storage;

import intercomstorage.IntercomVolatileStorage;

import com.elrifen.d_entity.bean.IntercomSettings;
import com.elrifen.ezreceipts.a_framework.storage.volatil.IntercomVolatileStorageImpl$NullPointerException;

public final class IntercomStorage extends VolatileValueStorage implements IntercomVolatileStorage {

    @Override
    public IntercomSettings getIntercom() {
        try {
            // Yields null if setIntercom has not run or last stored null.
            return (IntercomSettings) getValue();
        } catch (IntercomVolatileStorageImpl$NullPointerException e) {
            return null;
        }
    }

    @Override
    public void setIntercom(IntercomSettings messages) {
        try {
            // Overwrites any earlier settings; nothing is merged.
            setValue(messages);
        } catch (IntercomVolatileStorageImpl$NullPointerException e) {
        }
    }
}
