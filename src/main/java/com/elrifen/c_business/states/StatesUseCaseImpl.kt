package com.elrifen.c_business.states

import usecase.StatesUseCase
import server.ClientConfigurationRepository
import server.Resolver
import y8.q_2

import javax.inject.Inject

class StatesUseCaseImpl : StatesUseCase {

    @Inject lateinit var clientConfigurationRepository: ClientConfigurationRepository
    @Inject lateinit var statesRepository: Resolver


    /**
     * Looks up the "statesURL2" entry in client configuration and resolves it; the result may be
     * null.
     */
    override fun get(): q_2? {
        val url = clientConfigurationRepository.get()
            .getUrl("statesURL2")

        return statesRepository.resolve(url)
    }
}
