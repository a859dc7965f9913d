/*
 * Supplies UnverifiedCardTransactionsStorage to LazyProvider, constructing a new one each time
 * create is called.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.UnverifiedCardTransactionsVolatileStorageProviderFailure;

public final class UnverifiedCardTransactionsStorageProvider extends LazyProvider<UnverifiedCardTransactionsStorage> {

    @Override
    protected UnverifiedCardTransactionsStorage create() {
        try {
            return new UnverifiedCardTransactionsStorage();
        } catch (UnverifiedCardTransactionsVolatileStorageProviderFailure e) {
            // When the constructor throws the caught type, create returns null instead.
            return null;
        }
    }
}
