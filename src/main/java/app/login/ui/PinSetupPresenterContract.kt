package app.login.ui

import app.presenter.UiPresenter

/**
 * What the PIN setup screen asks of its presenter (SetupPinPresenterImpl).
 */
interface PinSetupPresenterContract : UiPresenter {

    fun attach(view: PinSetupViewContract)

    fun detach()

    fun onPinSubmitted()

    fun skipPinSetup()
}
