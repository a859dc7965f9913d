package com.elrifen.b_adapter.presenter.submit_flow

/**
 * Holds the exception that the screen's state setters guard against; nothing else of the contract
 * is named by its callers.
 */
interface BaseReceiptsPresenterContract {
    class NullPointerException : RuntimeException()
}
