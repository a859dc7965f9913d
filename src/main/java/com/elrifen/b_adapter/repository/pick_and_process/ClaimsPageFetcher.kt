package com.elrifen.b_adapter.repository.pick_and_process

import B8.h_2
import wrapper.ClaimsResponse
import common.Result
import a8.a_2
import com.elrifen.d_entity.bean.ClaimListData
import com.elrifen.d_entity.bean.SortAndGroup
import y8.u_2
import y8.q_2

internal class ClaimsPageFetcher(private val refresh: Boolean, private val outer: ObtaRoRolloverClaimsRepositoryImpl, private val page: Int, private val pageSize: Int, private val url: String, private val filters: SortAndGroup) : h_2 {

    override fun apply(o: Any): Any? {

        return fetchClaimsPage( (o as ClaimsResponse))
    }

    fun fetchClaimsPage(response: ClaimsResponse): u_2 {
        // A refresh, a missing header or an empty claims list each force a remote fetch.
        if (response.getValue() != null && !this.refresh &&
                !(response.getValue() as ClaimListData).getClaims().isEmpty()
        ) {
            // Cached claim header available, not explicitly refreshing and there are retrieved claims
            return q_2.l(Result(response.getValue()))
        }

        // Cached claim header not available OR we are explicitly refreshing

        return this.outer.obtaRoRolloverClaimsRemoteStorage.fetchRolloverClaims(this.page, this.pageSize, this.url, this.filters.getGroupBy(), this.filters.getSortBy())
                .n(a_2.a())
                .g(ClaimsPageMerger(this.outer))
                .m(StoredHeaderResultMapper(this.outer))
    }
}
