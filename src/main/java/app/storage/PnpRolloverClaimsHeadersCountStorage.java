/*
 * Holds one ClaimCounts value in memory behind the ProfileHolder contract, whose setter is named
 * setProfile though it stores counts.
 */
package app.storage;

import com.elrifen.d_entity.bean.ClaimCounts;
import com.elrifen.ezreceipts.a_framework.storage.volatil.PnpRolloverClaimsHeadersCountVolatileStorageImpl$ArrayOutOfBoundsException;

import repository.ProfileHolder;

public final class PnpRolloverClaimsHeadersCountStorage extends VolatileValueStorage implements ProfileHolder {
    @Override
    public void setProfile(ClaimCounts bean) {
        try {
            // Each call overwrites the previous counts.
            setValue(bean);
        } catch (PnpRolloverClaimsHeadersCountVolatileStorageImpl$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public ClaimCounts get() {
        try {
            // Null until setProfile runs; the Object slot is cast back to ClaimCounts.
            return (ClaimCounts) getValue();
        } catch (PnpRolloverClaimsHeadersCountVolatileStorageImpl$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
