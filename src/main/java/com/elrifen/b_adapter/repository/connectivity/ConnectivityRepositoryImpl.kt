/*
 * Adapts the connectivity use case and volatile storage to the Flag contract. start and stop write
 * the connected state through the use case, and isReady reads it back from volatile storage.
 */
package com.elrifen.b_adapter.repository.connectivity

import connectivitystorage.ConnectivityVolatileStorage
import connectivityusecase.ConnectivityUseCase
import server.Flag
import javax.inject.Inject

class ConnectivityRepositoryImpl : Flag {
        /**
         * A ConnectivityFailure becomes false, so a failed read looks the same to callers as being
         * disconnected.
         */
        override fun isReady(): Boolean = try {
                connectivityVolatileStorage.isConnected()
            } catch (r: ConnectivityFailure) {
                false
            }

        override fun start() = try {
                connectivityUseCase.setConnected(true)
            } catch (r: ConnectivityFailure) { }

        override fun stop() = try {
                connectivityUseCase.setConnected(false)
            } catch (r: ConnectivityFailure) { }

    class ConnectivityFailure : RuntimeException()

    /**
     * Both injected fields must be set before any Flag method runs.
     */
    @Inject
    lateinit var connectivityUseCase: ConnectivityUseCase

    @Inject
    lateinit var connectivityVolatileStorage: ConnectivityVolatileStorage
}
