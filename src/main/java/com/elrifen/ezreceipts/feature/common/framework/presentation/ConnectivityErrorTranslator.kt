/*
 * Turns HTTP status codes and thrown errors into DialogMessage title/body pairs, built from the
 * app's string resources fetched through the EzReceiptsApp instance. mapStatusCode attaches the
 * status code to the message, while mapThrowable picks a message by exception type and leaves the
 * code out. Subclasses reuse logError and isNotTimeout, and can fall back to mapThrowable here for
 * types they do not handle.
 */
package com.elrifen.ezreceipts.feature.common.framework.presentation

import android.content.Context
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import app.presenter.model.DialogMessage
import logging.Logger
import logging.LoggerFactory
import app.translators.ApiErrorMapper
import java.io.IOException
import java.net.SocketTimeoutException
import java.security.GeneralSecurityException
import javax.inject.Inject
import javax.net.ssl.SSLPeerUnverifiedException

open class ConnectivityErrorTranslator @Inject constructor() : ApiErrorMapper() {

    /**
     * javaClass is the runtime class, so a subclass instance logs under the subclass name.
     */
    private val logger: Logger = LoggerFactory.getInstance().getLogger(javaClass)

    override fun mapStatusCode(statusCode: Int): DialogMessage {
        // Only -2 and 555 get their own texts. Any other code, for example 404, falls to the
        // generic title with the offline API error body.
        return when (statusCode) {
            -2 -> DialogMessage(
                EzReceiptsApp.getInstance().getString(R.string.network_error_title),
                EzReceiptsApp.getInstance().getString(R.string.network_error_message),
                statusCode
            )
            555 -> DialogMessage(
                EzReceiptsApp.getInstance().getString(R.string.ccr_request_error_title),
                EzReceiptsApp.getInstance().getString(R.string.ccr_request_error_body),
                statusCode
            )
            else -> DialogMessage(
                EzReceiptsApp.getInstance().getString(R.string.generic_error_title),
                EzReceiptsApp.getInstance().getString(R.string.offline_api_error),
                statusCode
            )
        }
    }

    /**
     * Returns null only when the NullPointerException declared at the end of this class is thrown
     * while the message is built.
     */
    override fun mapThrowable(e: Throwable): DialogMessage? {
        return try {
            val context: Context = EzReceiptsApp.getInstance()
            when {
                e is TextParserException -> DialogMessage(
                    context.getString(R.string.parsing_error_title),
                    context.getString(R.string.api_parsing_error)
                )
                // SSLPeerUnverifiedException is itself an IOException, so this branch has to stay
                // above the IOException branch or it would never be reached.
                e is SSLPeerUnverifiedException -> DialogMessage(
                    context.getString(R.string.offline_network_error_title),
                    context.getString(R.string.offline_ssl_error)
                )
                e is GeneralSecurityException -> DialogMessage(
                    context.getString(R.string.offline_network_error_title),
                    context.getString(R.string.offline_error_security)
                )
                // Any other IOException, such as a socket timeout, gets the internal app error
                // text.
                e is IOException -> DialogMessage(
                    context.getString(R.string.offline_network_error_title),
                    context.getString(R.string.offline_internal_app_error)
                )
                else -> DialogMessage(
                    context.getString(R.string.generic_error_title),
                    context.getString(R.string.offline_api_error)
                )
            }
        } catch (npe: NullPointerException) {
            null
        }
    }

    // false for socket timeouts
    protected fun isNotTimeout(e: Throwable): Boolean {
        return e !is SocketTimeoutException
    }

    protected fun logError(e: Throwable) {
        try {
            // Passes the isNotTimeout result as the logger's second argument, so timeouts are
            // logged with false and every other throwable with true.
            logger.d(e, isNotTimeout(e))
        } catch (e: NullPointerException) {
        }
    }

    // Swallowed where caught; the call then yields null or does nothing
    open class NullPointerException : RuntimeException()
}
