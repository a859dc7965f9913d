/*
 * Declares an aggregation contract that mixes reactive and direct calls. The Completable steps
 * signal only completion or an error, the raw Single methods emit an untyped result that callers
 * must cast, and getSummary and getTotal return values synchronously.
 */
package server;

import com.elrifen.d_entity.bean.ClaimCounts;
import com.elrifen.d_entity.bean.ClaimListData;
import com.elrifen.d_entity.bean.SortAndGroup;

import java.util.List;

public interface Aggregator {
    io.reactivex.rxjava3.core.Completable beginAggregate();

    io.reactivex.rxjava3.core.Single aggregate(String from);

    io.reactivex.rxjava3.core.Completable commitAggregate();

    io.reactivex.rxjava3.core.Single aggregateDetailed(int totalDDAReferenced, boolean listHead, int totalPendingReferenced, String type, SortAndGroup status);

    io.reactivex.rxjava3.core.Completable addTotal(ClaimListData claimListData);

    ClaimCounts getSummary();

    ClaimListData getTotal();

    io.reactivex.rxjava3.core.Single aggregateBy(String aggregationType, List claims);
}
