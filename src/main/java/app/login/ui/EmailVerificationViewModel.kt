/*
 * Holds the email address for the verification screen, which starts as an empty string, not null.
 */
package app.login.ui

import app.presenter.BaseViewState

class EmailVerificationViewModel : BaseViewState() {
    var emailAddress: String = ""
}
