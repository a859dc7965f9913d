/*
 * Implements Catalog as a repository that serves transactions from an injected in-memory list
 * holder and falls back to a keyed remote fetch when the holder yields a null value. findCatalog
 * and reset run on the io scheduler; listCatalog reads the holder on the caller's thread. Both
 * lateinit fields are shared by all three operations and must be injected before any of them is
 * called.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import wrapper.ClaimsResponse
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import server.Catalog
import repository.KeyedFetcher
import repository.ListHolder as UnverifiedCardTransactionsVolatileStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

@Suppress("unused")
class UnverifiedCardTransactionsRepositoryImpl : Catalog {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException, as with any
     * lateinit property.
     */
    @Inject
    lateinit var unverifiedCardTransactionsRemoteStorage: KeyedFetcher

    @Inject
    lateinit var unverifiedCardTransactionsVolatileStorage: UnverifiedCardTransactionsVolatileStorage

    // Serves the cached transactions when present, otherwise fetches them and caches the result.
    override fun findCatalog(url: String): Single<*> {
        // The holder is read lazily, once per subscription, on an io thread.
        return Single.fromCallable { loadVolatileTransactions(this) }
            .subscribeOn(Schedulers.io())
            .flatMap(object : Function<Any?, Single<*>?> {
                override fun apply(o: Any?): Single<*>? {
                    try {
                        return resolveTransactions((o as ClaimsResponse))
                    } catch (ex: NullPointerException) {
                        return null
                    }
                }

                private fun resolveTransactions(volatileTransactions: ClaimsResponse): Single<*> {
                    // Only a null value triggers the remote fetch for url; any other value is
                    // wrapped in a Result and emitted without a fetch.
                    return if (volatileTransactions.value == null) {
                        this@UnverifiedCardTransactionsRepositoryImpl.unverifiedCardTransactionsRemoteStorage
                            .fetchByKey(url)
                            .observeOn(Schedulers.io())
                            .doOnSuccess(object : Consumer<Any?> {
                                override fun accept(o: Any?) {
                                    try {
                                        val result = o as Result<*>
                                        storeTransactions(result)
                                    } catch (ex: NullPointerException) {
                                    }
                                }

                                private fun storeTransactions(result: Result<*>) {
                                    // The cast to a list is unchecked, so a null data is passed to
                                    // setList as null.
                                    this@UnverifiedCardTransactionsRepositoryImpl.unverifiedCardTransactionsVolatileStorage.setList(result.data as List<Any?>?)
                                }
                            })
                    } else {
                        Single.just(Result((volatileTransactions.value!!)))
                    }
                }
            })
    }

    override fun listCatalog(): MutableList<Any?>? {
        try {
            // Unlike the other two operations, this read is synchronous.
            return this.unverifiedCardTransactionsVolatileStorage.get()
        } catch (ex: ParseException) {
            return null
        }
    }

    override fun reset(): Completable {
        // Nothing is cleared until the returned Completable is subscribed.
        return Completable
            .fromRunnable { clearVolatileStorage(this) }
            .subscribeOn(Schedulers.io())
    }

    private fun loadVolatileTransactions(impl: UnverifiedCardTransactionsRepositoryImpl)
            : ClaimsResponse? {
        try {
            return ClaimsResponse(impl.unverifiedCardTransactionsVolatileStorage.get())
        } catch (ex: ParseException) {
            return null
        }
    }

    private fun clearVolatileStorage(impl: UnverifiedCardTransactionsRepositoryImpl) {
        try {
            impl.unverifiedCardTransactionsVolatileStorage.setList(null)
        } catch (ex: ParseException) {
        }
    }

    /**
     * These nested types shadow the same-named standard exceptions in this class, so the catch
     * clauses here match only them.
     */
    class NullPointerException : RuntimeException() { }
    class ParseException : RuntimeException() {}
}
