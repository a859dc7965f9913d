/*
 * Forwards a username and user token to the receipt submission service, which is resolved once
 * from the service locator when this class is constructed.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import com.elrifen.ezreceipts.comm.ReceiptSubmitService
import submission.SubmissionStorage
import javax.inject.Inject
import locator.ServiceLocator

class SubmissionServiceRemoteStorageImpl @Inject constructor() : SubmissionStorage {

    private val service: ReceiptSubmitService = ServiceLocator.getService(ReceiptSubmitService::class.java)

    override fun sendUserToken(username: String, userToken: String) {
        service.sendUserToken(username, userToken)
    }
}
