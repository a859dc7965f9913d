/*
 * Decides per response whether to reuse the claim list already held by a ClaimsResponse or fetch a
 * page from remote storage. As an RxJava Function, apply casts each item and hands it to
 * fetchClaimsPage; the remote path switches to the io scheduler, runs ClaimsPageMerger on success,
 * then maps through StoredHeaderResultMapper, both working on the same outer repository.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import io.reactivex.rxjava3.functions.Function
import wrapper.ClaimsResponse
import result.Result
import schedulers.AppSchedulers
import com.elrifen.d_entity.bean.ClaimListData
import com.elrifen.d_entity.bean.SortAndGroup
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single

internal class ClaimsPageFetcher(private val refresh: Boolean, private val outer: ObtaRoRolloverClaimsRepositoryImpl, private val page: Int, private val pageSize: Int, private val url: String, private val filters: SortAndGroup) : Function<Any, SingleSource<*>> {

    /**
     * Throws ClassCastException if the upstream item is not a ClaimsResponse.
     */
    override fun apply(o: Any): SingleSource<*> {

        return fetchClaimsPage( (o as ClaimsResponse))
    }

    fun fetchClaimsPage(response: ClaimsResponse): SingleSource<*> {
        // An empty claim list forces a remote fetch even when refresh is false.
        if (response.getValue() != null && !this.refresh &&
                !(response.getValue() as ClaimListData).getClaims().isEmpty()
        ) {
            // Cached claim header available, not explicitly refreshing and there are retrieved claims
            return Single.just(Result(response.getValue()))
        }

        // Cached claim header not available OR we are explicitly refreshing

        return this.outer.obtaRoRolloverClaimsRemoteStorage.fetchReport(this.page, this.pageSize, this.url, this.filters.groupBy, this.filters.sortBy)
                .observeOn(AppSchedulers.io())
                .doOnSuccess(ClaimsPageMerger(this.outer))
                .map(StoredHeaderResultMapper(this.outer))
    }
}
