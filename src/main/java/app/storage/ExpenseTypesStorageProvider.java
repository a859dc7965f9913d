/*
 * Supplies ExpenseTypesStorage to LazyProvider, one new object per create invocation.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.ExpenseTypesVolatileStorageImplProvider$ParseException;

public final class ExpenseTypesStorageProvider extends LazyProvider<ExpenseTypesStorage> {

    @Override
    protected ExpenseTypesStorage create() {
        try {
            return new ExpenseTypesStorage();
        } catch (ExpenseTypesVolatileStorageImplProvider$ParseException e) {
            // Null replaces the object when the caught exception occurs.
            return null;
        }
    }
}
