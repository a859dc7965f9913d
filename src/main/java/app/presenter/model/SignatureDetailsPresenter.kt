package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (SignatureDetailsPresenterImpl).
 */
interface SignatureDetailsPresenter : UiPresenter {
    fun onClearSignature()

    fun onSignClicked()

    fun onSwiped()

    fun onBackPressed()
}
