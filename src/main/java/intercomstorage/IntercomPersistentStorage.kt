/*
 * Persistent Intercom storage whose only operation clears it.
 */
package intercomstorage

interface IntercomPersistentStorage {
    fun clear()
}
