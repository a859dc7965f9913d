package login

import app.presenter.BaseView

/**
 * The change-security-question screen as its presenter (ChangeSecurityQuestionPresenterImpl) sees it.
 */
interface ChangeSecurityQuestionView : BaseView {

    override val viewState: QuestionState?

    fun goBack()
}
