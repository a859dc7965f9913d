/*
 * Declares a synchronous read of the currently held connectivity state.
 */
package connectivitystorage

interface ConnectivityVolatileStorage {
    fun isConnected(): Boolean
}
