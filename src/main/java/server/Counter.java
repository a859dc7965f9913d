package server;

import com.elrifen.d_entity.bean.ClaimListData;

import java.util.List;

public interface Counter {
    /**
     * doi is a boolean here, unlike the int doi in PayCalculator.
     */
    y8.q_2 countItems(int goodCountReferenced, boolean doi, int duplicateCountReferenced, String pageId);

    ClaimListData getTotals();

    y8.q_2 countBy(String searchType, List itemsToHide);

    y8.b_2 reset();
}
