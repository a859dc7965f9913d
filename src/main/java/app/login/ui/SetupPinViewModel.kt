/*
 * Holds the new PIN and whether PIN setup finished, starting as empty and false.
 */
package app.login.ui

import app.presenter.BaseViewState

class SetupPinViewModel : BaseViewState() {
    var newPin: String = ""
    var setupComplete: Boolean = false
}
