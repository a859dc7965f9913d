package server;

import com.elrifen.d_entity.bean.ClaimCounts;
import com.elrifen.d_entity.bean.ClaimListData;
import com.elrifen.d_entity.bean.SortAndGroup;

import java.util.List;

public interface Aggregator {
    y8.b_2 beginAggregate();

    y8.q_2 aggregate(String from);

    y8.b_2 commitAggregate();

    /**
     * Two int counts are separated by a boolean, so check the argument order at each call.
     */
    y8.q_2 aggregateDetailed(int totalDDAReferenced, boolean listHead, int totalPendingReferenced, String type, SortAndGroup status);

    y8.b_2 addTotal(ClaimListData claimListData);

    ClaimCounts getSummary();

    ClaimListData getTotal();

    /**
     * aggregateBy takes a raw List of claims, so element types are unchecked.
     */
    y8.q_2 aggregateBy(String aggregationType, List claims);
}
