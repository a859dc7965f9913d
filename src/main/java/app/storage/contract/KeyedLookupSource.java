/*
 * Declares two keyed lookups returning RxJava Single results, one also taking an EntryRecord.
 */
package app.storage.contract;

import com.elrifen.d_entity.bean.EntryRecord;

import io.reactivex.rxjava3.core.Single;

public interface KeyedLookupSource {
    Single lookup(String key);
    Single lookupWith(String key, EntryRecord entity);
}
