package ui

import app.presenter.UiPresenter

/**
 * What a confirm-dialog screen (BaseConfirmDialogFragment) asks of its presenter: the save choice
 * was answered (the state holds it).
 */
interface LoginPresenter : UiPresenter {

    fun onSaveConfirmed()
}
