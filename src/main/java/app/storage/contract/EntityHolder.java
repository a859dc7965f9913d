/*
 * Declares a getter and setter pair for a single EntryRecord.
 */
package app.storage.contract;

import com.elrifen.d_entity.bean.EntryRecord;

public interface EntityHolder {
    EntryRecord get();
    void setEntity(EntryRecord bean);
}
