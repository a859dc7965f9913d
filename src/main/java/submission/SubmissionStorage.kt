/*
 * Hands over a user token for a username; the call returns no result.
 */
package submission

interface SubmissionStorage {
    fun sendUserToken(username: String, userToken: String)
}
