package app.login.ui

import app.presenter.UiPresenter

/**
 * What the e-mail verification screen asks of its presenter (EmailVerificationPresenterImpl).
 */
interface EmailVerificationPresenter : UiPresenter {

    fun detachView()

    fun onBackClicked()

    fun onContinueClicked()

    fun onOpenEmailClicked()

    fun onCancelClicked()
}
