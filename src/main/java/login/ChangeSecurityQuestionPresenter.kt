package login

import app.presenter.UiPresenter

/**
 * What the change-security-question screen asks of its presenter (ChangeSecurityQuestionPresenterImpl).
 */
interface ChangeSecurityQuestionPresenter : UiPresenter {

    fun onCancel()

    fun onSave()

    fun onSkip()

    fun onViewReleased()
}
