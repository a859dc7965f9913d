/*
 * Declares batch creation through two untyped Single methods, plus a synchronous get, set and
 * flush of one PnpValidationRolloverClaimList value.
 */
package server;

import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList;

import java.util.List;

public interface BatchStore {
    /**
     * The double and boolean parameters are primitives, so callers cannot pass null for them.
     */
    io.reactivex.rxjava3.core.Single createBatch(String targetUserId, List lastName, double updatedBy, String updateTime, String claimId, boolean firstPage);

    io.reactivex.rxjava3.core.Single createBatchWithTotal(String from, List taskIds, List nextPageToken, double claimId);

    void setBatch(PnpValidationRolloverClaimList list);

    PnpValidationRolloverClaimList getBatch();

    void flushBatch();
}
