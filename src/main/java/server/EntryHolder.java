/*
 * Declares a held EntryRecord with direct get and set, plus keyed find and add calls that return
 * untyped Single results.
 */
package server;

import com.elrifen.d_entity.bean.EntryRecord;

public interface EntryHolder {
    io.reactivex.rxjava3.core.Single findEntry(String key);

    io.reactivex.rxjava3.core.Single addEntry(String key, EntryRecord entryRecord);

    EntryRecord get();

    void setEntry(EntryRecord entryRecord);
}
