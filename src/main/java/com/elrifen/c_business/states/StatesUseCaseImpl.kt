/*
 * Reads the "statesURL2" address from the client configuration and passes it to the resolver,
 * returning that Single as is; both injected fields must be set before get() runs.
 */
package com.elrifen.c_business.states

import usecase.StatesUseCase
import server.Holder3 as ClientConfigurationRepository
import server.Resolver
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class StatesUseCaseImpl : StatesUseCase {

    @Inject lateinit var clientConfigurationRepository: ClientConfigurationRepository
    @Inject lateinit var statesRepository: Resolver


    override fun get(): Single<*>? {
        val url = clientConfigurationRepository.get()
            .getUrl("statesURL2")

        return statesRepository.resolve(url)
    }
}
