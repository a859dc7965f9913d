package login

import app.presenter.UiPresenter

/**
 * What the choose-security-question screen asks of its presenter (ChooseSecurityQuestionPresenterImpl).
 */
interface ChooseSecurityQuestionPresenter : UiPresenter {

    fun onCancel()

    fun onNext()

    fun onViewReleased()
}
