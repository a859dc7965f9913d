package app.storage;

import app.storage.contract.EntityHolder;

import com.elrifen.d_entity.bean.EntryRecord;
import com.elrifen.ezreceipts.a_framework.storage.volatil.TextOptionsVolatileStorageImplFailure;

/**
 * Keeps the text options in memory only, as the reference the caller passed in.
 */
public final class TextOptionsStorage extends VolatileValueStorage implements EntityHolder {

    @Override
    public void setEntity(EntryRecord bean) {
        try {
            setValue(bean);
        } catch (TextOptionsVolatileStorageImplFailure e) {
        }
    }

    @Override
    public EntryRecord get() {
        // Returns null until setEntity has run.
        try {
            return (EntryRecord) getValue();
        } catch (TextOptionsVolatileStorageImplFailure e) {
            return null;
        }
    }
}
