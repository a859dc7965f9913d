/*
 * Keeps a claim list and its header counts in two in-memory holders and falls back to remote
 * services when they are empty. Counts are cleared by beginAggregate and read, or fetched and
 * stored, by aggregate. The claim list is seeded by addTotal, paged through aggregateDetailed and
 * dropped by commitAggregate. Fetched pages are appended to the cached list, so clearing it is the
 * only way to start over. Every Single and Completable here subscribes on the io scheduler except
 * aggregateBy, which returns the remote call as is.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import wrapper.ClaimsResponse
import result.Result
import schedulers.AppSchedulers
import com.elrifen.d_entity.bean.ClaimCounts
import com.elrifen.d_entity.bean.ClaimListData
import com.elrifen.d_entity.bean.SortAndGroup
import repository.ProfileHolder
import repository.ReportService
import repository.SelectionHolder
import repository.StatusFetcher
import server.Aggregator
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ObtaRoRolloverClaimsRepositoryImpl : Aggregator {

    /**
     * Remote service for claim pages and for submitting selected claims.
     */
    @Inject
    lateinit var obtaRoRolloverClaimsRemoteStorage: ReportService

    /**
     * In-memory claim list, read by ClaimsPageFetcher and updated by ClaimsPageMerger.
     */
    @Inject
    lateinit var obtaRoRolloverClaimsVolatileStorage: SelectionHolder

    @Inject
    lateinit var pnpRolloverClaimsHeadersCountVolatileStorage: ProfileHolder

    @Inject
    lateinit var pnpRolloverClaimsHeaderCountsRemoteStorage: StatusFetcher

    /**
     * Clears cached counts so the next aggregate call goes to the remote counts service.
     */
    override fun beginAggregate(): Completable {
        return Completable.fromRunnable(Runnable { this.clearHeaderCounts() }).subscribeOn(AppSchedulers.io())
    }

    private fun wrapCachedHeaderCounts(): ClaimsResponse {
        // Volatile storage
        return ClaimsResponse(this.pnpRolloverClaimsHeadersCountVolatileStorage.get())
    }

    private fun clearHeaderCounts() {
        this.pnpRolloverClaimsHeadersCountVolatileStorage.setProfile(null)
    }

    override fun aggregate(url: String): Single<*> {
        return Single.fromCallable { this.wrapCachedHeaderCounts() }
            .subscribeOn(AppSchedulers.io())
            .flatMap { wrap ->
                if (wrap.getValue() == null) {
                    // No counts in memory, lets try the API layer
                    this.pnpRolloverClaimsHeaderCountsRemoteStorage
                        .fetchStatus(url)
                        .observeOn(AppSchedulers.io())
                        .doOnSuccess(HeaderCountsStoreObserver(this))
                } else {
                    // Counts in memory
                    Single.just(Result(wrap.getValue()))
                }
            }
    }

    override fun commitAggregate(): Completable {
        return Completable.fromRunnable(Runnable { this.clearCachedClaimHeader() }).subscribeOn(AppSchedulers.io())
    }


    private fun clearCachedClaimHeader() {
        this.obtaRoRolloverClaimsVolatileStorage.setSelected(null)
    }

    override fun aggregateDetailed(
        page: Int,
        refresh: Boolean,
        pageSize: Int,
        url: String,
        filters: SortAndGroup
    ): Single<*> {

        return Single.fromCallable { this.wrapCachedClaimHeader() }
            .subscribeOn(AppSchedulers.io())
            .flatMap(ClaimsPageFetcher(refresh, this, page, pageSize, url, filters))

    }

    private fun wrapCachedClaimHeader(): ClaimsResponse {
        // Volatile storage
        return ClaimsResponse(this.obtaRoRolloverClaimsVolatileStorage.get())

    }

    /**
     * Seeds the cached list that fetched pages are later appended to.
     */
    override fun addTotal(rolloverClaimHeaderEntity: ClaimListData): Completable {

        return Completable
                .fromRunnable(Runnable { cacheClaimHeader(rolloverClaimHeaderEntity) })
                .subscribeOn(AppSchedulers.io())
    }

    private fun cacheClaimHeader(rolloverClaimHeaderEntity: ClaimListData) {
        this.obtaRoRolloverClaimsVolatileStorage.setSelected(rolloverClaimHeaderEntity)
    }

    override fun getSummary(): ClaimCounts? {
        return pnpRolloverClaimsHeadersCountVolatileStorage.get()

    }

    override fun getTotal(): ClaimListData? {
        return obtaRoRolloverClaimsVolatileStorage.get()

    }

    /**
     * Sends the selection straight to the remote service without touching either cache.
     */
    override fun aggregateBy(url: String,
                             selectedClaims: MutableList<*>): Single<*> {

        return obtaRoRolloverClaimsRemoteStorage.submitList(url,selectedClaims)
    }
}
