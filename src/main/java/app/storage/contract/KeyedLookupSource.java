package app.storage.contract;

import com.elrifen.d_entity.bean.EntryRecord;

import y8.q_2;

/**
 * Contract only: lookupWith takes an EntryRecord along with the key, while lookup takes the key
 * alone.
 */
public interface KeyedLookupSource {
    q_2 lookup(String key);
    q_2 lookupWith(String key, EntryRecord entity);
}
