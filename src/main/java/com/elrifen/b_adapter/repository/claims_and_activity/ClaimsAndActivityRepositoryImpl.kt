/*
 * Serves claims-and-activity transactions from an in-memory pair held by the injected volatile
 * storage, and uses the injected remote source when a slot is empty or a refresh is asked for.
 * createSchedule reads the second slot for "ALL_NEED_CARD_RECEIPTS" and the first slot for any
 * other type, wraps it in a ClaimsResponse on the io scheduler, and lets a mapper choose between
 * cached and remote data. updateSchedule always goes remote and writes the result into the first
 * slot. getSchedule and refreshSchedule empty the cache, and listSchedules and countSchedules read
 * it synchronously.
 */
package com.elrifen.b_adapter.repository.claims_and_activity

import factories.BeanHolder
import factories.KeyFactory2
import wrapper.ClaimsResponse
import com.elrifen.d_entity.bean.ActivityTransactions
import com.elrifen.d_entity.bean.ValuePair
import result.Result
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import server.ScheduleStore

class ClaimsAndActivityRepositoryImpl : ScheduleStore {

    /**
     * Remote source whose create call returns a Single that emits a Result.
     */
    @Inject
    lateinit var claimsAndActivityRemoteStorage: KeyFactory2

    /**
     * Cache holding a pair with mutable first and second slots; get returns the current pair and
     * setBean stores one.
     */
    @Inject
    lateinit var claimsAndActivityVolatileStorage: BeanHolder

    override fun createSchedule(
        url: String,
        cursor: Long,
        transactionType: String,
        page: Int,
        pageSize: Int
    ): Single<*> {
        // The transaction type alone picks the slot that is read: "ALL_NEED_CARD_RECEIPTS" reads
        // second, and every other type reads first.
        return when (transactionType) {
            "ALL_NEED_CARD_RECEIPTS" -> {
                Single.fromCallable {
                    try {
                        ClaimsResponse(
                            claimsAndActivityVolatileStorage.get().second
                        )
                    } catch (ignored: ArrayOutOfBoundsException) {
                        // If the cache read throws ArrayOutOfBoundsException, the callable yields
                        // null instead of a ClaimsResponse.
                        null
                    }
                }.subscribeOn(Schedulers.io()).flatMap(
                    ClaimsFetchMapper(
                        this,
                        url,
                        cursor,
                        transactionType,
                        page,
                        pageSize
                    )
                )
            }
            else -> {
                // This runs on the io scheduler, and ReceiptsFetchMapper then returns the cached
                // first slot or fetches it.
                Single.fromCallable {
                    try {
                        ClaimsResponse(
                            claimsAndActivityVolatileStorage.get().first
                        )
                    } catch (ignored: ArrayOutOfBoundsException) {
                        null
                    }
                }.subscribeOn(Schedulers.io()).flatMap(
                    ReceiptsFetchMapper(
                        this,
                        url,
                        cursor,
                        transactionType,
                        page,
                        pageSize
                    )
                )
            }
        }
    }

    override fun countSchedules(): Int {
        return try {
            // The count comes from the second slot, while listSchedules reads the first. It is 0
            // when the slot or its transactions list is null.
            claimsAndActivityVolatileStorage.get().second?.transactions?.size ?: 0
        } catch (ignored: ArrayOutOfBoundsException) {
            0
        }
    }

    /**
     * This resets both slots by storing ValuePair(null, null), so the next createSchedule of
     * either kind goes remote.
     */
    override fun getSchedule(): Completable {
        return Completable.fromRunnable {
            try {
                claimsAndActivityVolatileStorage.setBean(
                    ValuePair(null, null)
                )
            } catch (ignored: ArrayOutOfBoundsException) {
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun listSchedules(): List<*> {
        // Unlike the other readers, this has no try block, so an exception from get reaches the
        // caller.
        return claimsAndActivityVolatileStorage.get().first?.transactions ?: emptyList<Any>()
    }

    override fun updateSchedule(
        url: String,
        cursor: Long,
        transactionType: String,
        page: Int,
        pageSize: Int
    ): Single<*> {
        // The remote fetch is always done, whatever the cache holds.
        return claimsAndActivityRemoteStorage.create(
            url,
            cursor,
            transactionType,
            page,
            pageSize
        ).observeOn(Schedulers.io()).doOnSuccess(object : Consumer<Any?> {
            override fun accept(
                result: Any?
            ) {
                try {
                    // The pair is read, only first is changed, and it is written back, so the
                    // cached second slot is kept.
                    claimsAndActivityVolatileStorage.get().apply {
                        first = (result as Result<*>).data as ActivityTransactions?
                    }.also {
                        claimsAndActivityVolatileStorage.setBean(it)
                    }
                } catch (ignored: NewActivityParseException) {
                }
            }
        })
    }

    override fun refreshSchedule() {
        try {
            // This empties the cache through the holder's own clear rather than by writing an
            // empty pair.
            claimsAndActivityVolatileStorage.clear()
        } catch (ignored: ArrayOutOfBoundsException) {
        }
    }

    /**
     * These exception types exist only to be named in the catch clauses of this package.
     */
    class ClaimsFetchException : RuntimeException()

    class ReceiptsFetchException : RuntimeException()

    class NewActivityParseException : RuntimeException()

    class ArrayOutOfBoundsException : RuntimeException()
}
