package login

import app.presenter.BaseViewState

/**
 * View state of the choose-security-question screen; it holds only the restored flag.
 */
class SelectionState : BaseViewState()
