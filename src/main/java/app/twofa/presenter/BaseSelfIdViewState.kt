package app.twofa.presenter

import app.presenter.BaseViewState

/**
 * What the self-ID form holds: the names, the SSN digits and the remember-this-device switch,
 * which is shown only when the screen asks for it.
 */
open class BaseSelfIdViewState : BaseViewState() {
    var firstName: String = ""
    var lastName: String = ""
    var ssn: String = ""
    var isRemembered: Boolean = false
    var switchVisible: Boolean = false

    fun isSwitchVisible(): Boolean = switchVisible
}
