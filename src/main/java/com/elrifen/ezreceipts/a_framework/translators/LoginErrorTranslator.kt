/*
 * Swaps in login-specific dialog text for one status code and hands every other code to the base
 * connectivity mapping.
 */
package com.elrifen.ezreceipts.a_framework.translators

import android.content.Context
import app.presenter.model.DialogMessage
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.feature.common.framework.presentation.ConnectivityErrorTranslator
import javax.inject.Inject

class LoginErrorTranslator @Inject constructor() : ConnectivityErrorTranslator() {

    override fun mapStatusCode(code: Int): DialogMessage {
        // Only -2 gets the login title and message; any other code, 0 included, falls through to
        // super.
        return if (code == -2) {
            // Strings come from the application singleton, so this works without an Activity
            // context.
            val context: Context = EzReceiptsApp.getInstance()
            DialogMessage(
                context.getString(StringRes.loginErrorTitle),
                context.getString(StringRes.loginErrorMessage)
            )
        } else {
            super.mapStatusCode(code)
        }
    }

}
