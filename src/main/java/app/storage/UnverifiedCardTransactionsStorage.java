/*
 * Keeps one List in memory for ListHolder callers through VolatileValueStorage's single slot.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.UnverifiedCardTransactionsVolatileStorageImplFailure;

import java.util.ArrayList;
import java.util.List;

import repository.ListHolder;

public final class UnverifiedCardTransactionsStorage extends VolatileValueStorage implements ListHolder {

    @Override
    public void setList(List results) {
        try {
            // The List is cast to ArrayList before storing, so it must be an ArrayList or null;
            // other List classes fail the cast.
            setValue((ArrayList) results);
        } catch (UnverifiedCardTransactionsVolatileStorageImplFailure e) {
        }
    }

    @Override
    public List get() {
        try {
            return (List) getValue();
        } catch (UnverifiedCardTransactionsVolatileStorageImplFailure e) {
            return null;
        }
    }
}
