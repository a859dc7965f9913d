/*
 * On logout, resetState clears session state in sequence: it resets the push sync manager, logs
 * out the chat component, clears the receipt submit service found through the service locator,
 * then resets resource sync.
 */
package com.elrifen.ezreceipts.a_framework.repository

import com.elrifen.ezreceipts.a_framework.intercom.IntercomChatComponent
import com.elrifen.ezreceipts.comm.ReceiptSubmitService
import com.elrifen.ezreceipts.fcm.PnsSyncManager
import com.elrifen.ezreceipts.ui.managers.ResourcesManager
import logging.LoggerFactory
import logging.Logger
import locator.ServiceLocator
import server.Resettable
import javax.inject.Inject

class MultipleSessionRepositoriesImpl @Inject constructor(): Resettable {


    /**
     * Injected after construction, so it must be set before resetState runs, or reading this
     * lateinit property throws.
     */
    @Inject
    lateinit var intercomChatComponent: IntercomChatComponent


    override fun resetState() {
        logger.info("logout")
        val pnsSyncManager = PnsSyncManager.getInstance()
        pnsSyncManager.reset()
        intercomChatComponent.logout2()
        // Looked up on each reset, not injected.
        val receiptSubmitService = ServiceLocator.get(ReceiptSubmitService::class.java)
        receiptSubmitService.clear()
        ResourcesManager.getInstance().resetSync()
    }


    companion object {
        private val logger: Logger = LoggerFactory.getInstance().getLogger(MultipleSessionRepositoriesImpl::class.java)
    }

}
