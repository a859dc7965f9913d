/*
 * Turns the cached first-slot content, wrapped in a ClaimsResponse, into a Single of Result. Data
 * that is present is returned at once, while an empty slot triggers a remote fetch whose success
 * is written back into the cache.
 */
package com.elrifen.b_adapter.repository.claims_and_activity

import wrapper.ClaimsResponse
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ReceiptsFetchMapper(
    val repository: ClaimsAndActivityRepositoryImpl,
    val url: String,
    val cursor: Long,
    val transaction: String,
    val page: Int,
    val pageSize: Int
): Function<ClaimsResponse?, SingleSource<*>?> {

    override fun apply(
        fetch: ClaimsResponse?
    ): SingleSource<*>? {
        // If value is non-null, the result is Single.just(Result(value)) with no network call. If
        // value is null, the remote create runs with the stored parameters, is observed on io, and
        // is recorded by ReceiptsFetchResultConsumer.
        fun ClaimsResponse.load(): Single<Result<*>> {
            return if (this.value == null) repository.claimsAndActivityRemoteStorage.create(
                url,
                cursor,
                transaction,
                page,
                pageSize
            ).observeOn(Schedulers.io()).doOnSuccess(
                ReceiptsFetchResultConsumer(repository)
            ) as Single<Result<*>> else Single.just(Result(this.value))
        }

        return try {
            (fetch as ClaimsResponse).load()
        } catch (ignored: ClaimsAndActivityRepositoryImpl.ReceiptsFetchException) {
            // A ReceiptsFetchException makes apply return null instead of a source.
            null
        }
    }
}
