/*
 * Exposes the framework's MfaChallengeVolatileStorageImpl through LazyProvider, constructed fresh
 * in create; a sibling of the Mfa and MfaToken providers.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaChallengeVolatileStorageImpl;
import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaChallengeVolatileStorageImplProviderFailure;

public final class MfaChallengeStorageProvider extends LazyProvider<MfaChallengeVolatileStorageImpl> {

    @Override
    protected MfaChallengeVolatileStorageImpl create() {
        try {
            return new MfaChallengeVolatileStorageImpl();
        } catch (MfaChallengeVolatileStorageImplProviderFailure e) {
            // Catching that failure type leaves create returning null.
            return null;
        }
    }
}
