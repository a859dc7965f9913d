package app.login.ui

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The PIN setup screen as its presenter (SetupPinPresenterImpl) sees it: the typed PIN in its view
 * state, the PIN errors, and its two exits.
 */
interface PinSetupViewContract : BaseView {

    override val viewState: SetupPinViewModel?

    fun getBaseViewState(): BaseViewState?

    fun showPinMismatchError()

    fun showPinTooShortError()

    fun showPinInvalidError()

    fun onCancel()

    fun onPinCreated()
}
