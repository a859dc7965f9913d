/*
 * Despite the provider name, create builds LoginDataStorage for LazyProvider to return.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.LoginOptionsVolatileStorageProvider$IOException;

public final class LoginOptionsStorageProvider extends LazyProvider<LoginDataStorage> {

    @Override
    protected LoginDataStorage create() {
        try {
            return new LoginDataStorage();
        } catch (LoginOptionsVolatileStorageProvider$IOException e) {
            // Construction failure of the caught kind gives null.
            return null;
        }
    }
}
