package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseViewState
import app.presenter.model.DialogMessage

/**
 * Holds the view state of the no-receipt dialog (NoReceiptProvidedPresenterImpl).
 */
interface NoReceiptProvidedPresenterContract {

    /**
     * The captured image of the filled-in dialog, whether the user confirmed with the switch, and
     * the error of a failed submit.
     */
    class NoReceiptProvidedViewState : BaseViewState() {
        var receiptImage: ByteArray? = null
        var isToggled: Boolean = false
        var errorMessage: String? = null

        /**
         * The dialog for the error of a failed submit; null when there is none.
         */
        fun createMessage(): DialogMessage? = errorMessage?.let { DialogMessage(null, it) }
    }
}
