package twofa

import app.presenter.UiPresenter

/**
 * What the two-factor option screens ask of their presenter: send the option the user chose.
 */
interface TwoFaPresenter : UiPresenter {

    fun onSendOptionClicked()
}
