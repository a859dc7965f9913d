package com.elrifen.b_adapter.presenter.mfa

/**
 * Holds the exception that the screen's state setters guard against; nothing else of the contract
 * is named by its callers.
 */
interface MfaOptionsContract {
    class ArrayOutOfBoundsException : RuntimeException()
}
