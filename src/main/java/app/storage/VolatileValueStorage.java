/*
 * Base for the in-memory storage classes in this package, whose typed setters and getters wrap
 * setValue and getValue.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.MainVolatileRamStorage$NullPointerException;

// Keeps a single value in memory only.
public abstract class VolatileValueStorage {
    /**
     * Starts null, so getValue returns null before any setValue.
     */
    private Object value;

    protected Object getValue() {
        return value;
    }

    protected void setValue(Object value) {
        try {
            this.value = value;
        } catch (MainVolatileRamStorage$NullPointerException e) {
        }
    }
}
