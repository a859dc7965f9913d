/*
 * Declares resuming or clearing a session and toggling whether resuming is enabled.
 */
package resume

interface ResumeSessionUseCase {
    fun resumeSession()
    fun clearResume()
    fun setResumeEnabled(status: Boolean)
    fun isResumeEnabled(): Boolean
}
