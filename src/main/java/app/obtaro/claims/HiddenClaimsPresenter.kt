package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoHiddenClaimsPresenterImpl).
 */
interface HiddenClaimsPresenter : UiPresenter {
    fun reloadHiddenClaims()

    fun unHideSelectedClaims()

    fun hideSelectedClaims()

    fun onClaimsChanged()

    fun loadMore()

    fun detachView()

    /**
     * The screen's bottom-bar action unhides the selected claims.
     */
    fun onActionClicked() = unHideSelectedClaims()
}
