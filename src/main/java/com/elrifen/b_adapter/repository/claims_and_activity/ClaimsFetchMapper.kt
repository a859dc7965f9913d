/*
 * Turns the cached need-card receipts list into the Single that createSchedule returns. A hit is
 * wrapped in a Result and emitted at once. A miss sends the remote request and lets
 * ClaimsFetchResultConsumer store what it returns.
 */
package com.elrifen.b_adapter.repository.claims_and_activity

import wrapper.ClaimsResponse
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds one call's request parameters so that a miss repeats exactly that request.
 */
internal class ClaimsFetchMapper(
    val repository: ClaimsAndActivityRepositoryImpl,
    val url: String,
    val cursor: Long,
    val transaction: String,
    val page: Int,
    val pageSize: Int
): Function<ClaimsResponse?, SingleSource<*>?> {

    // Serves the cached value when present, otherwise fetches it and caches the result.
    override fun apply(
        fetch: ClaimsResponse?
    ): SingleSource<*>? {
        return try {
            (fetch as ClaimsResponse).run {
                // A null fetch fails the cast before this check. A hit emits a Result built here,
                // while a miss emits the remote Result itself.
                if (this.value == null) repository.claimsAndActivityRemoteStorage.create(
                    url,
                    cursor,
                    transaction,
                    page,
                    pageSize
                ).observeOn(Schedulers.io()).doOnSuccess(
                    ClaimsFetchResultConsumer(repository)
                ) else Single.just(Result(this.value))
            }
        } catch (ignored: ClaimsAndActivityRepositoryImpl.ClaimsFetchException) {
            null
        }
    }
}
