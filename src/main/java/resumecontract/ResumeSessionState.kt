package resumecontract

import app.presenter.BaseViewState

/**
 * State of the resume-session prompt: whether the session was left inactive, which shows the
 * prompt.
 */
class ResumeSessionState : BaseViewState() {
    var inactive: Boolean = false
}
