package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.model.DialogMessage
import app.twofa.presenter.BaseSelfIdViewState

/**
 * State of the account-verification self-ID screen: progress, the message to show (a plain error,
 * or a notice that leads back to the options), and whether to move on.
 */
class AccountVerificationSelfIdViewState : BaseSelfIdViewState() {
    var isLoading: Boolean = false
    var message: DialogMessage? = null
    var isBackToOptions: Boolean = false
    var isNavigateNext: Boolean = false
}
