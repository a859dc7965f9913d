/*
 * Holds forgot-password form state: a submitting flag, the entered email, and a reset-request
 * dialog that stays null until it is set.
 */
package app.login.ui

import app.presenter.model.DialogMessage
import app.presenter.BaseViewState

class ForgotPasswordViewModel : BaseViewState() {
    var submitting: Boolean = false
    var email: String = ""
    var resetRequest: DialogMessage? = null
}
