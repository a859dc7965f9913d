package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (PickAProcessPresenterImpl).
 */
interface PickAProcessPresenter : UiPresenter {
    fun onHCCR()

    fun onHealthCareClaimClicked()

    fun onPmpClicked()

    fun detachView()

    /**
     * The screen's names for the choices above.
     */
    fun onHealthCareClaimSelected() = onHealthCareClaimClicked()

    fun onPmpSelected() = onPmpClicked()

    fun onHealthCareCardReceiptSelected() = onHCCR()
}
