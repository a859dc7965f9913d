/*
 * Stores the last user-interaction time as a Long and returns it through get.
 */
package timeout

interface SessionTimeoutStorage {
    fun setLastUserInteractionTime(lastUserInteractionTime: Long)
    fun get(): Long
}
