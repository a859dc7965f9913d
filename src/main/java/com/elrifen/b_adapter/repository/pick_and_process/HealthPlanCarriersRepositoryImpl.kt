package com.elrifen.b_adapter.repository.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import wrapper.ClaimsResponse
import result.Result
import repository.SsnLookup
import repository.ResultHolder
import schedulers.AppSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import server.SessionProvider

class HealthPlanCarriersRepositoryImpl : SessionProvider {

    @Inject
    lateinit var healthPlanCarriersRemoteStorage: SsnLookup

    @Inject
    lateinit var healthPlanCarriersVolatileStorage: ResultHolder

    private fun loadCarriersFromStorage() = ClaimsResponse(healthPlanCarriersVolatileStorage.get())

    // Serves the cached carriers; when none are cached, fetches them and caches the result.
    @Suppress("UNCHECKED_CAST")
    override fun fetchSession(url: String): Single<*> =
        Single.fromCallable(::loadCarriersFromStorage)
        .subscribeOn(AppSchedulers.io()).flatMap(Function<ClaimsResponse, Single<Any?>> { carriers: ClaimsResponse ->
            if (carriers.value == null) {
                // result.data must be an ArrayList or null, or the cast throws
                // ClassCastException.
                (healthPlanCarriersRemoteStorage.fetchBySsn(url) as Single<Any?>).observeOn(AppSchedulers.io()).doOnSuccess(Consumer { result: Any? ->
                    healthPlanCarriersVolatileStorage.setResults((result as Result<*>).data as ArrayList<*>?)
                })
            } else {
                // The cached list is wrapped in a Result, so both paths give callers the same
                // type.
                Single.just<Any?>(Result(carriers.value))
            }
        })

    /**
     * Runs the clear on the same AppSchedulers.io() as the lookup. Storing null is the empty state that
     * getHealthPlanCarriers checks.
     */
    override fun getSessionHandle() = Completable.fromRunnable { clearCarriersInStorage() }.subscribeOn(AppSchedulers.io())

    private fun clearCarriersInStorage() {
        healthPlanCarriersVolatileStorage.setResults(null)
    }
}
