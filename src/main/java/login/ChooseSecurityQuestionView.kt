package login

import app.presenter.BaseView

/**
 * The choose-security-question screen as its presenter (ChooseSecurityQuestionPresenterImpl) sees it.
 */
interface ChooseSecurityQuestionView : BaseView {

    override val viewState: SelectionState?

    fun goBack()
}
