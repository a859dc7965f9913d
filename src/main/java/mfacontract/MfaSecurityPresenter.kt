package mfacontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (MfaSecurityPresenterImpl).
 */
interface MfaSecurityPresenter : UiPresenter {
    fun showSettings()

    fun reloadSettings()
}
