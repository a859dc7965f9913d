/*
 * Plugs CommuterBenefitStorage construction into the create hook that LazyProvider declares.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.CommuterBenefitVolatileStorageProvider$ArrayOutOfBoundsException;

public final class CommuterBenefitStorageProvider extends LazyProvider<CommuterBenefitStorage> {

    @Override
    protected CommuterBenefitStorage create() {
        try {
            return new CommuterBenefitStorage();
        } catch (CommuterBenefitVolatileStorageProvider$ArrayOutOfBoundsException e) {
            // Catching this exception type converts that construction failure into a null result.
            return null;
        }
    }
}
