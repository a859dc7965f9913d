package com.elrifen.b_adapter.presenter.submit_flow

/**
 * Holds the exception that the enrollment translation guards against; nothing else of it is named
 * by its callers.
 */
interface PfaEnrollmentsTranslator {
    class NullPointerException : RuntimeException()
}
