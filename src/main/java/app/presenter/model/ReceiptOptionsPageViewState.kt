package app.presenter.model

import app.presenter.BaseViewState

/**
 * State of the receipt-options page; it keeps only whether it was restored.
 */
class ReceiptOptionsPageViewState : BaseViewState()
