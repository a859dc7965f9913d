/*
 * Gives LazyProvider a fresh UserProfileStorage from create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.UserProfileVolatileStorageProviderFailure;

public final class UserProfileStorageProvider extends LazyProvider<UserProfileStorage> {

    @Override
    protected UserProfileStorage create() {
        try {
            return new UserProfileStorage();
        } catch (UserProfileVolatileStorageProviderFailure e) {
            // Null is returned if construction raises the caught failure type.
            return null;
        }
    }
}
