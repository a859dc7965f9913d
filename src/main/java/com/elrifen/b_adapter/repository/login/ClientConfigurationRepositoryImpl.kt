/*
 * Pairs a remote client-configuration fetch with a volatile-storage holder: findHolder3 asks
 * remote storage with the token and url, while setHolder3 and get write and read the stored copy.
 * The fetch never stores its result here, so only setHolder3 writes to volatile storage, and
 * callers must store fetched configuration themselves.
 */
package com.elrifen.b_adapter.repository.login

import com.elrifen.d_entity.bean.ClientConfiguration2
import configuration.ClientConfigurationRemoteStorage
import loginstorage.ClientConfigurationVolatileStorage
import server.Holder3
import javax.inject.Inject

class ClientConfigurationRepositoryImpl : Holder3 {

    //region Remote storage dependency.

    @Inject
    lateinit var clientConfigurationRemoteStorage: ClientConfigurationRemoteStorage

    override fun findHolder3(
            userToken: String,
            url: String

    ) = clientConfigurationRemoteStorage.fetchConfiguration(

            userToken,
            url

    )//Load the client configuration remotely.

    //endregion

    //region Local storage dependency.

    @Inject
    lateinit var clientConfigurationVolatileStorage: ClientConfigurationVolatileStorage

    override fun setHolder3(clientConfigurationEntity: ClientConfiguration2) {
        clientConfigurationVolatileStorage.store(clientConfigurationEntity)
    }

    override fun get() = clientConfigurationVolatileStorage.get()

    //endregion

}
