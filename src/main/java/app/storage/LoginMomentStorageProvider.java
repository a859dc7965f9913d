/*
 * Hands LazyProvider a new LoginMomentStorage constructed in create.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.LoginMomentVolatileStorageProvider$ParseException;

public final class LoginMomentStorageProvider extends LazyProvider<LoginMomentStorage> {

    @Override
    protected LoginMomentStorage create() {
        try {
            return new LoginMomentStorage();
        } catch (LoginMomentVolatileStorageProvider$ParseException e) {
            // Null is the result when the caught exception is raised.
            return null;
        }
    }
}
