package twofa

import app.presenter.BaseView

/**
 * The PIN-options screen as its presenter (TwoFaPinOptionsPresenterImpl) sees it.
 */
interface TwoFaPinOptionsView : BaseView {

    fun onSetPinClicked()

    fun onChangePinClicked()

    fun showDisablePinConfirmation()

    fun showDialog()

    fun updatePinState()
}
