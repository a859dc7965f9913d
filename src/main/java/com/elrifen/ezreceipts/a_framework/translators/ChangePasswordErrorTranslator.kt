/*
 * Blanks the error text before the base connectivity translation whenever it contains the
 * validation phrase, matched without regard to case; all other errors, and errors with no message,
 * pass to the base class unchanged.
 */
package com.elrifen.ezreceipts.a_framework.translators

import app.presenter.model.DialogMessage
import result.ErrorEntity
import com.elrifen.ezreceipts.feature.common.framework.presentation.ConnectivityErrorTranslator
import javax.inject.Inject

class ChangePasswordErrorTranslator @Inject constructor() : ConnectivityErrorTranslator() {

    companion object {

        private const val VALIDATION_ERROR = "Invalid Input Parameters"
    }

    override fun translate(error: ErrorEntity): DialogMessage {

        val message = error.message
        if (null != message) {
            // The match ignores case, so "invalid input parameters: email" is caught the same as
            // the constant.
            if (message.contains(VALIDATION_ERROR, true)) {
                // drop the raw validation text before the base translation runs
                error.message = ""
            }
        }

        return super.translate(error)
    }
}
