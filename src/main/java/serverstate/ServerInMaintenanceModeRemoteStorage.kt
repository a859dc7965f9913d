/*
 * Declares one call checking whether the server is in maintenance mode.
 */
package serverstate

import io.reactivex.rxjava3.core.Single

interface ServerInMaintenanceModeRemoteStorage {
    fun checkMaintenanceMode(): Single<Any>
}
