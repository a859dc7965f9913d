package app.login.ui

import app.presenter.UiPresenter

/**
 * What the forgotten-password screen asks of its presenter (ForgotPasswordPresenterImpl).
 */
interface ForgotPasswordPresenter : UiPresenter {

    fun detachView()

    fun onEmailValid()

    fun onSubmit()
}
