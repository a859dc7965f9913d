package login

import app.presenter.BaseViewState

/**
 * View state of the change-security-question screen; it holds only the restored flag.
 */
class QuestionState : BaseViewState()
