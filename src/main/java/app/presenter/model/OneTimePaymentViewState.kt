package app.presenter.model

import app.presenter.BaseViewState

/**
 * State of the one-time payment type chooser; it keeps only whether it was restored.
 */
class OneTimePaymentViewState : BaseViewState()
