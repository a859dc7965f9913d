/*
 * Serves a paged list of claims from an in-memory holder and goes to a remote service when the
 * holder has nothing usable or a refresh is forced. countItems reads the holder on the io
 * scheduler, then RolloverFetchFunction either returns the held list or fetches a page. A fetched
 * page is appended to the held totals before the caller receives the whole accumulated list.
 * getTotals reads the holder directly, countBy forwards a selection to the remote service, and
 * reset empties the holder.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import wrapper.ClaimsResponse
import result.Result
import repository.CurrentHolder
import repository.ReportService
import io.reactivex.rxjava3.schedulers.Schedulers
import com.elrifen.d_entity.bean.ClaimListData
import javax.inject.Inject
import server.Counter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ObtaRoHiddenClaimsRepositoryImpl : Counter {

    /**
     * Holds the accumulated ClaimListData; io-scheduler work reads and writes it, and getTotals
     * reads it directly.
     */
    @Inject
    lateinit var obtaRoHiddenClaimsVolatileStorage: CurrentHolder

    @Inject
    lateinit var obtaRoRolloverClaimsRemoteStorage: ReportService

    /**
     * The emitted value is the whole accumulated list, not only the requested page; a swallowed
     * read failure yields null, which leads to a remote fetch.
     */
    override fun countItems(pageIndex: Int, forceRefresh: Boolean, pageSize: Int, url: String): Single<Result<ClaimListData>> =
        Single
            .fromCallable {
                fetchHiddenClaims(
                    this
                )
            }
            .subscribeOn(Schedulers.io())
            .flatMap(
                RolloverFetchFunction(
                    forceRefresh,
                    this,
                    pageIndex,
                    pageSize,
                    url
                )
            )

    /**
     * Reads the holder on the calling thread; returns null after reset or before any list is held.
     */
    override fun getTotals(): ClaimListData? =
        obtaRoHiddenClaimsVolatileStorage.get()

    override fun countBy(url: String, selectedClaims: List<*>): Single<*> =
        obtaRoRolloverClaimsRemoteStorage.submitList(url, selectedClaims)

    /**
     * After this completes, the next countItems finds nothing held and goes remote.
     */
    override fun reset(): Completable =
        Completable
            .fromRunnable { clearHiddenClaims(this) }
            .subscribeOn(Schedulers.io())

    /**
     * A ParseException from the holder is swallowed and reported as null, not as an error.
     */
    private fun fetchHiddenClaims(repository: ObtaRoHiddenClaimsRepositoryImpl): ClaimsResponse? {
        var result: ClaimsResponse? = null
        try {
            result = ClaimsResponse(repository.obtaRoHiddenClaimsVolatileStorage.get())
        } catch (e: ParseException) {
        }
        return result
    }

    /**
     * A ParseException while clearing is swallowed, so the Completable still completes.
     */
    private fun clearHiddenClaims(repository: ObtaRoHiddenClaimsRepositoryImpl) {
        try {
            repository.obtaRoHiddenClaimsVolatileStorage.setCurrent(null)
        } catch (e: ParseException) {
        }
    }

    private class RolloverFetchFunction(
        private val forceRefresh: Boolean,
        private val repository: ObtaRoHiddenClaimsRepositoryImpl,
        private val pageIndex: Int,
        private val pageSize: Int,
        private val url: String
    ) :
        Function<ClaimsResponse?, Single<Result<ClaimListData>>> {

        override fun apply(d: ClaimsResponse?): Single<Result<ClaimListData>> =
            loadRolloverClaims(d)

        private fun loadRolloverClaims(d: ClaimsResponse?): Single<Result<ClaimListData>> {
            // Goes remote when nothing is held, the held list has no claims, or forceRefresh is
            // set; forceRefresh leaves the holder intact, so the new page is appended to it.
            // doOnSuccess runs before map, so the mapper reads the holder after the merge.
            return if (d?.data == null || forceRefresh || (d.data as ClaimListData).claims.isEmpty()) {
                (repository
                    .obtaRoRolloverClaimsRemoteStorage
                    .fetchDetail(pageIndex, pageSize, url) as Single<Result<ClaimListData>>)
                    .observeOn(Schedulers.io())
                    .doOnSuccess(ClaimsResultConsumer(repository))
                    .map(ResultFallbackMapper(repository))
            } else
                Single
                    .just(Result(d.data as ClaimListData))
        }

        /**
         * Runs on each successful emission; a FetchException while merging is swallowed, so the
         * emission still reaches the mapper.
         */
        private class ClaimsResultConsumer(private val repository: ObtaRoHiddenClaimsRepositoryImpl) :
            Consumer<Result<ClaimListData>> {

            override fun accept(result: Result<ClaimListData>) {
                try {
                    mergeResult(result)
                } catch (e: FetchException) {
                }
            }

            /**
             * Only successful results change the holder, and the holder must already contain a
             * ClaimListData because its value is dereferenced with !!.
             */
            private fun mergeResult(result: Result<ClaimListData>) {
                if (result.isSuccess) {
                    val totals: ClaimListData =
                        repository.obtaRoHiddenClaimsVolatileStorage.get()!!
                    val current = result.value!!

                    // Appends the fetched page and recomputes paging at 25 claims per page
                    totals.claims.addAll(current.claims)
                    // Count and rollover info come from the latest page and overwrite earlier
                    // values.
                    totals.totalCount = current.totalCount
                    totals.rolloverInfo = current.rolloverInfo
                    // Example: totalCount 60 gives ceil(60/25.0) = 3 total pages; with 50 claims
                    // held after the append, pageCount is ceil(50/25.0) = 2.
                    totals.totalPages = Math.ceil(current.totalCount / 25.0).toInt()
                    totals.pageCount =
                        Math.ceil(totals.claims.size / 25.0).toInt()

                    repository.obtaRoHiddenClaimsVolatileStorage.setCurrent(totals)
                }
            }
        }

        private class ResultFallbackMapper(private val repository: ObtaRoHiddenClaimsRepositoryImpl) :
            Function<Result<ClaimListData>, Result<ClaimListData>> {

            override fun apply(rolloverClaimHeaderEntityResultEntity: Result<ClaimListData>): Result<ClaimListData> =
                fallbackToStorage(rolloverClaimHeaderEntityResultEntity)

            /**
             * On success, returns the holder's accumulated list in place of the fetched page; a
             * failed result passes through unchanged.
             */
            private fun fallbackToStorage(rolloverClaimHeaderEntityResultEntity: Result<ClaimListData>): Result<ClaimListData> {
                return if (rolloverClaimHeaderEntityResultEntity.isSuccess)
                    Result(repository.obtaRoHiddenClaimsVolatileStorage.get())
                else
                    rolloverClaimHeaderEntityResultEntity
            }
        }
    }

    /**
     * FetchException is caught in the merge step, and ParseException around holder reads and
     * clears.
     */
    open class FetchException : RuntimeException()
    open class ParseException : RuntimeException()
}
