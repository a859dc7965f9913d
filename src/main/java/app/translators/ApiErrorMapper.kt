/*
 * Base error translator: errors with no server info or details go to the subclass hooks, the
 * throwable first, then the status code when the throwable is missing or maps to null; all other
 * errors use the default translation.
 */
package app.translators

import app.presenter.model.DialogMessage
import errors.ErrorTranslator
import result.ErrorEntity

abstract class ApiErrorMapper : ErrorTranslator {

    override fun translate(error: ErrorEntity): DialogMessage {
        // Errors carrying server details use the default translation
        return if (error.errorInfo == null && error.details == null) {
            error.throwable?.let {
                mapThrowable(it)
            } ?: run {
                mapStatusCode(error.statusCode)
            }
        } else {
            ErrorTranslator.translateDefault(error)!!
        }
    }

    protected abstract fun mapThrowable(throwable: Throwable): DialogMessage?

    protected abstract fun mapStatusCode(statusCode: Int): DialogMessage
}
