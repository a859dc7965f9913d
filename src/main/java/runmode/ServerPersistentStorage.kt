/*
 * Declares the default run mode, setting a host name and reading it.
 */
package runmode

interface ServerPersistentStorage {
    fun getDefaultRunMode(): String
    fun setHostName(hostName: String)
    fun get(): String
}
