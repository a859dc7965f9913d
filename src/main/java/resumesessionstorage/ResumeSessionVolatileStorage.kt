/*
 * Declares an enabled flag and a stored resumable-session flag, read and written.
 */
package resumesessionstorage

interface ResumeSessionVolatileStorage {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun load(): Boolean
    fun store(sessionResumable: Boolean)
}
