/*
 * Resolves a collection of states through a two-level lookup: an in-memory store is checked first,
 * and a remote store is queried only when it holds no value. A successful remote result is written
 * back into the memory store. getResolver empties that memory store, so the next resolve has to go
 * to the remote store. Both storages are injected and must be set before either method runs.
 */
package com.elrifen.b_adapter.repository.login

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import wrapper.ClaimsResponse
import result.Result
import storage.StatesRemoteStorage
import storage.StatesVolatileStorage
import schedulers.AppSchedulers
import server.Resolver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class StatesRepositoryImpl : Resolver {

    @Inject
    lateinit var statesVolatileStorage: StatesVolatileStorage

    @Inject
    lateinit var statesRemoteStorage: StatesRemoteStorage

    override fun getResolver(): Completable {
        // Deferred until subscription, so nothing is cleared unless the returned Completable is
        // subscribed.
        return Completable.fromRunnable {
            try {
                statesVolatileStorage.setStates(null)
            } catch (e: ArrayOutOfBoundsException) {

            }
        }.subscribeOn(AppSchedulers.io())
    }

    // Uses the cached states when present, otherwise fetches them from the given url and caches them.
    override fun resolve(url: String): Single<Result<*>?> {
        // The cache read runs on the io scheduler because of the subscribeOn below, not on the
        // subscriber's thread.
        return Single.fromCallable {
                    try {
                        ClaimsResponse(statesVolatileStorage.get())
                    } catch (e: ArrayOutOfBoundsException) {
                        null
                    }
                }
                .subscribeOn(AppSchedulers.io())
                .flatMap(Function<ClaimsResponse?, Single<Result<*>>?> {
                    try {
                        // A null cached value selects the remote branch; any non-null value is
                        // served directly.
                        if (it!!.value == null) {
                            (statesRemoteStorage
                                    .fetchStates(url) as Single<Result<*>>)
                                    .observeOn(AppSchedulers.io())
                                    .doOnSuccess(Consumer<Result<*>> {
                                        try {
                                            // A failed fetch carries no value: nothing is cached and
                                            // its error result goes on to the caller.
                                            statesVolatileStorage.setStates(it.value as LinkedHashMap<*, *>?)
                                        } catch (e: ParseException) {
                                        }
                                    })
                        } else {
                            // The cached value is wrapped in a fresh Result, so callers get the
                            // same type from both branches.
                            Single.just(Result(it.value))
                        }
                    } catch (e: ParseException) {
                        null
                    }
                })
    }

    class ArrayOutOfBoundsException : RuntimeException()

    class ParseException : RuntimeException()
}
