package app.login.ui

import app.presenter.UiPresenter

/**
 * What the change-password screen asks of its presenter (ChangePasswordPresenterImpl).
 */
interface ChangePasswordPresenter : UiPresenter {

    fun detachView()

    fun changePassword()
}
