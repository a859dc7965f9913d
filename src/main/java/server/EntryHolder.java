package server;

import com.elrifen.d_entity.bean.EntryRecord;

public interface EntryHolder {
    y8.q_2 findEntry(String key);

    /**
     * addEntry takes the key first and the record second.
     */
    y8.q_2 addEntry(String key, EntryRecord entryRecord);

    EntryRecord get();

    void setEntry(EntryRecord entryRecord);
}
