/*
 * Keeps the latest client configuration in memory and mirrors a legacy copy into the shared
 * Session on every store.
 */
package app.storage

import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.ezreceipts.comm.Session
import loginstorage.ClientConfigurationVolatileStorage
import locator.ServiceLocator

class ClientConfigStorage : VolatileValueStorage(), ClientConfigurationVolatileStorage {
    init {
        value = ClientConfiguration2()
    }

    override fun store(clientConfiguration: ClientConfiguration2) {
        value = clientConfiguration
        // Runs after value is set, so a failing translation still leaves the new configuration
        // stored.
        ServiceLocator.get(Session::class.java).clientConfiguration = ClientConfigTranslator.toLegacy(clientConfiguration)
    }

    override fun get(): ClientConfiguration2 {
        return value!! as ClientConfiguration2
    }
}
