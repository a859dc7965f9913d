package com.elrifen.b_adapter.repository.pick_and_process

import B8.e_2
import B8.h_2
import holder.ClaimsResponse
import response.Result
import repository.SsnLookup
import repository.ResultHolder
import a8.a_2
import y8.b_2
import y8.q_2
import javax.inject.Inject
import server.SessionProvider

class HealthPlanCarriersRepositoryImpl : SessionProvider {

    @Inject
    lateinit var healthPlanCarriersRemoteStorage: SsnLookup

    @Inject
    lateinit var healthPlanCarriersVolatileStorage: ResultHolder

    private fun loadCarriersFromStorage() = ClaimsResponse(healthPlanCarriersVolatileStorage.get())

    // Serves the cached carriers; when none are cached, fetches them and caches the result.
    override fun getHealthPlanCarriers(url: String) =
        q_2.k(::loadCarriersFromStorage)
        .u(a_2.a()).j(h_2 { carriers: ClaimsResponse ->
            if (carriers.value() == null) {
                // result.carriers() must be an ArrayList or null, or the cast throws
                // ClassCastException.
                healthPlanCarriersRemoteStorage.fetchCarriers(url).n(a_2.a()).g(e_2 { result: Result ->
                    healthPlanCarriersVolatileStorage.storeCarriers(result.carriers() as ArrayList?)
                })
            } else {
                // The cached list is wrapped in a Result, so both paths give callers the same
                // type.
                q_2.l(Result(carriers.value()))
            }
        })

    /**
     * Runs the clear on the same a_2.a() as the lookup. Storing null is the empty state that
     * getHealthPlanCarriers checks.
     */
    override fun getSessionHandle() = b_2.g { clearCarriersInStorage() }.k(a_2.a())

    private fun clearCarriersInStorage() {
        healthPlanCarriersVolatileStorage.storeCarriers(null)
    }
}
