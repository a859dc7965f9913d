package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.model.DialogMessage
import app.twofa.presenter.BaseTwoFaOptionsContract.BaseTwoFaOptionsViewState

/**
 * State of the account-verification options screen: the options, the progress flag and the error
 * to show.
 */
class AccountVerificationOptionsViewState : BaseTwoFaOptionsViewState() {
    var isLoading: Boolean = false
    var errorMessage: DialogMessage? = null
}
