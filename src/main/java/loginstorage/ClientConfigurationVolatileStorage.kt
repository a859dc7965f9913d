/*
 * Keeps one client configuration in memory; get is declared non-null.
 */
package loginstorage

import com.elrifen.d_entity.bean.ClientConfiguration2

interface ClientConfigurationVolatileStorage {
    fun store(clientConfiguration: ClientConfiguration2)
    fun get(): ClientConfiguration2
}
