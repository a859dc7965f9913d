/*
 * Gives claim submission errors one fixed, untitled message: translate shows it for any entity
 * that carries a message, code or details, and mapStatusCode shows it for status 450.
 */
package com.elrifen.ezreceipts.a_framework.translators

import app.presenter.model.DialogMessage
import result.ErrorEntity
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.feature.common.framework.presentation.ConnectivityErrorTranslator
import javax.inject.Inject

class SubmitPnpClaimErrorTranslator @Inject constructor() : ConnectivityErrorTranslator() {

    override fun translate(error: ErrorEntity): DialogMessage {

        // Only an entity whose message, code and details are all null reaches the base
        // translation.
        return when {
            (error.message != null || error.code != null || error.details != null) -> {
                DialogMessage(null, EzReceiptsApp.getInstance().getString(StringRes.submitClaimErrorMessage))
            }
            else -> super.translate(error)
        }
    }

    override fun mapStatusCode(code: Int): DialogMessage {

        // Status 450 yields the same untitled claim message as translate; other codes use the base
        // mapping.
        return if (code == 450) {
            DialogMessage(null, EzReceiptsApp.getInstance().getString(StringRes.submitClaimErrorMessage))
        } else {
            super.mapStatusCode(code)
        }
    }
}
