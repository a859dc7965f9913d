/*
 * Exposes a ready flag that callers read with isReady and change with setReady.
 */
package appstatestorage

interface AppStateVolatileStorage {
    fun isReady(): Boolean
    fun setReady(ready: Boolean)
}
