package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoHiddenClaimsPresenterImpl).
 */
interface HiddenClaimsPresenter : UiPresenter {
    fun reloadHiddenClaims()

    fun unHideSelectedClaims()

    fun hideSelectedClaims()
}
