/*
 * Folds a successfully fetched claims page into the cached claim list: it appends the claims,
 * copies details and total count, and derives page totals. Failed results leave the cache
 * untouched.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import result.Result
import com.elrifen.d_entity.bean.ClaimListData

internal class ClaimsPageMerger(private val outer: ObtaRoRolloverClaimsRepositoryImpl) : Consumer<Any> {

    override fun accept(o: Any) {

        mergeClaimsPage(o as Result<*>)
    }

    fun mergeClaimsPage(result: Result<*>) {
        if (result.isSuccess()) {
            // The cache must already hold a list object, for example one set by addTotal, because
            // the page is appended into it.
            val cachedContent = this.outer.obtaRoRolloverClaimsVolatileStorage.get()
            cachedContent.getClaims().addAll((result.getData() as ClaimListData).getClaims())
            cachedContent.setDetails((result.getData() as ClaimListData).getDetails())
            cachedContent.setTotalCount((result.getData() as ClaimListData).getTotalCount())

            // Pages of 25 claims each
            cachedContent.setTotalPages(
                    Math.ceil(
                            (result.getData() as ClaimListData).getTotalCount().toDouble() / 25.0
                    ).toInt()
            )

            cachedContent
                    .setLoadedPages(
                            Math.ceil(cachedContent.getClaims().size.toDouble() / 25.0).toInt()
                    )

            this.outer.obtaRoRolloverClaimsVolatileStorage.setSelected(cachedContent)
        }
    }
}
