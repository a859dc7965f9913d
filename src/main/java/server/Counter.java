/*
 * Declares counting through two untyped Single methods, a synchronous ClaimListData totals getter,
 * and a Completable reset that signals only completion or an error.
 */
package server;

import com.elrifen.d_entity.bean.ClaimListData;

import java.util.List;

public interface Counter {
    io.reactivex.rxjava3.core.Single countItems(int goodCountReferenced, boolean doi, int duplicateCountReferenced, String pageId);

    ClaimListData getTotals();

    io.reactivex.rxjava3.core.Single countBy(String searchType, List itemsToHide);

    io.reactivex.rxjava3.core.Completable reset();
}
