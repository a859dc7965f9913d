package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BaseViewState

/**
 * State of the account-verification enter-PIN screen: the PIN typed, the progress flag and the
 * error text shown under the field.
 */
class TwoFaEnterPinViewState : BaseViewState() {
    var pin: String? = null
    var isLoading: Boolean = false
    var errorMessage: String? = null
}
