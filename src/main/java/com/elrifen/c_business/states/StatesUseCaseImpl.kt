/*
 * Looks up the URL stored under "statesURL2" in the client configuration and passes it to the
 * resolver. The resolver's Single is then cast to a Result of a code-to-name map. That cast is
 * unchecked, so the element types are not verified at the cast.
 */
package com.elrifen.c_business.states

import usecase.StatesUseCase
import server.Holder3 as ClientConfigurationRepository
import server.Resolver
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class StatesUseCaseImpl : StatesUseCase {

    /**
     * Both lateinit properties must be injected before get() runs, or reading them throws.
     */
    @Inject lateinit var clientConfigurationRepository: ClientConfigurationRepository
    @Inject lateinit var statesRepository: Resolver


    override fun get(): Single<result.Result<Map<String, String>>> {
        val url = clientConfigurationRepository.get()
            .getUrl("statesURL2")

        // The repository emits result.Result of the state names by code.
        @Suppress("UNCHECKED_CAST")
        return statesRepository.resolve(url) as Single<result.Result<Map<String, String>>>
    }
}
