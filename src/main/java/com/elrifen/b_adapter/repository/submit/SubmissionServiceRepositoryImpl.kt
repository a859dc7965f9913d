/*
 * Forwards a username and token to the injected submission storage, swallowing only the nested
 * IOException declared below.
 */
package com.elrifen.b_adapter.repository.submit

import submission.SubmissionStorage
import server.Notifier
import javax.inject.Inject

class SubmissionServiceRepositoryImpl : Notifier {

    @Inject
    lateinit var submissionServiceRemoteStorage: SubmissionStorage

    override fun notifyUser(username: String, userToken: String) {
        try {
            submissionServiceRemoteStorage.sendUserToken(username, userToken)
        } catch (e: IOException) {
        }
    }

    /**
     * Other exceptions thrown by sendUserToken still propagate to the caller.
     */
    class IOException : RuntimeException()
}
