/*
 * Keeps one LinkedHashMap in memory for StatesVolatileStorage callers, so whatever insertion order
 * the map has is preserved as stored.
 */
package app.storage;

import storage.StatesVolatileStorage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.StatesVolatileStorageImplFailure;

import java.util.LinkedHashMap;

public final class StatesStorage extends VolatileValueStorage implements StatesVolatileStorage {

    @Override
    public void setStates(LinkedHashMap values) {
        try {
            // Stores the given map reference; a later setStates replaces it.
            setValue(values);
        } catch (StatesVolatileStorageImplFailure e) {
        }
    }

    @Override
    public LinkedHashMap get() {
        try {
            return (LinkedHashMap) getValue();
        } catch (StatesVolatileStorageImplFailure e) {
            return null;
        }
    }
}
