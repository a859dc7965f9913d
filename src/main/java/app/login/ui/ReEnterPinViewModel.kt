/*
 * Holds the re-entered PIN and whether it matched, starting as empty and false.
 */
package app.login.ui

import app.presenter.BaseViewState

class ReEnterPinViewModel : BaseViewState() {
    var pinMatched: Boolean = false
    var pin: String = ""
}
