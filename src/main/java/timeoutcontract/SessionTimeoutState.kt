package timeoutcontract

import app.presenter.BaseViewState

/**
 * State of the session-timeout prompt: the session has ended (inactive), and the warning is to be
 * shown (visible).
 */
class SessionTimeoutState : BaseViewState() {
    var inactive: Boolean = false
    var visible: Boolean = false
}
