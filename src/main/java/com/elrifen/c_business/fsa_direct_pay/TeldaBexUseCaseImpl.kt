/*
 * Loads and refreshes a value through the ValueLoader, casts each emission to Result and applies
 * the threading provider's single transformer, and reads a client id from Holder3. The three
 * dependencies are injected lateinit properties, so injection must finish before any method is
 * called.
 */
package com.elrifen.c_business.fsa_direct_pay

import threading.ThreadingProvider

import javax.inject.Inject

import result.Result

import fsadirectpayusecase.TeldaBexUseCase

import server.Holder3
import server.ValueLoader

import io.reactivex.rxjava3.core.Single

class TeldaBexUseCaseImpl : TeldaBexUseCase {
    @Inject
    lateinit var threadingProvider: ThreadingProvider

    @Inject
    lateinit var teldaBexRepository: ValueLoader

    @Inject
    lateinit var clientConfigurationRepository: Holder3

    override fun loadTeldaBex(): Single<Result<*>> {
        // A loader emission that is not a Result makes the cast throw ClassCastException, which
        // fails the returned Single.
        return (teldaBexRepository.load() as Single<*>).map { it as Result<*> }.compose(threadingProvider.singleTransformer())
    }

    override fun loadTeldaBexWithFlag(canBypassCache: Boolean): Single<Result<*>> {
        return (teldaBexRepository.loadWithFlag(canBypassCache) as Single<*>).map { it as Result<*> }.compose(threadingProvider.singleTransformer())
    }

    override fun getClientConfigurationId(): String {
        // A null clientId yields an empty string instead of null.
        return clientConfigurationRepository.get().clientId ?: ""
    }

    override fun refreshTeldaBex(flagAuthGetSSOToken: Boolean?): Single<Result<*>> {
        // Without a flag, the cache-bypassing load is combined with the refresh
        return if (flagAuthGetSSOToken == null) {
            // zip subscribes to both sources, emits only after both succeed, and errors if either
            // errors; ResultCombiner merges the two results.
            Single.zip<Result<*>, Result<*>, Result<*>>((teldaBexRepository.loadWithFlag(true) as Single<*>).map { it as Result<*> },
                (teldaBexRepository.refresh() as Single<*>).map { it as Result<*> },
                ResultCombiner)
        } else {
            (teldaBexRepository.refresh() as Single<*>).map { it as Result<*> }
        }.compose(threadingProvider.singleTransformer())
    }
}
