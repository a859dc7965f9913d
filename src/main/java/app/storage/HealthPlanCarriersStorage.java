/*
 * Keeps one list of results in memory for ResultHolder callers, using VolatileValueStorage's
 * single slot.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.HealthPlanCarriersVolatileStorageImpl$NullPointerException;

import java.util.ArrayList;
import java.util.List;

import repository.ResultHolder;

public final class HealthPlanCarriersStorage extends VolatileValueStorage implements ResultHolder {

    @Override
    public void setResults(ArrayList results) {
        try {
            // Stores the ArrayList reference itself, so later changes to that list show through
            // get.
            setValue(results);
        } catch (HealthPlanCarriersVolatileStorageImpl$NullPointerException e) {
        }
    }

    @Override
    public List get() {
        try {
            // Null before any setResults call.
            return (List) getValue();
        } catch (HealthPlanCarriersVolatileStorageImpl$NullPointerException e) {
            return null;
        }
    }
}
