package com.elrifen.b_adapter.repository.login

import com.elrifen.d_entity.bean.ClientConfiguration2 as ClientConfigurationEntity
import configuration.ClientConfigurationRemoteStorage
import loginstorage.ClientConfigurationVolatileStorage
import repositories.ClientConfigurationRepository
import javax.inject.Inject

class ClientConfigurationRepositoryImpl : ClientConfigurationRepository {

    //region Remote storage dependency.

    @Inject
    lateinit var clientConfigurationRemoteStorage: ClientConfigurationRemoteStorage

    /**
     * The loaded configuration is not cached here; callers must call set to keep it.
     */
    override fun load(
            userToken: String,
            url: String

    ) = clientConfigurationRemoteStorage.load(

            userToken,
            url

    )//Load the client configuration remotely.

    //endregion

    //region Local storage dependency.

    @Inject
    lateinit var clientConfigurationVolatileStorage: ClientConfigurationVolatileStorage

    /**
     * Replaces whatever configuration was cached before.
     */
    override fun set(clientConfigurationEntity: ClientConfigurationEntity) {
        clientConfigurationVolatileStorage.save(clientConfigurationEntity)
    }

    /**
     * Returns only what set last stored.
     */
    override fun get() = clientConfigurationVolatileStorage.get()

    //endregion

}
