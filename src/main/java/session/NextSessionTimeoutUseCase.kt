/*
 * Declares one call answering the next session timeout as a Long.
 */
package session

interface NextSessionTimeoutUseCase {
    fun getSessionTimeout(): Long
}
