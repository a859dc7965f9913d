package contract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AddProviderPresenterImpl).
 */
interface BenefitCard : UiPresenter {
    fun onNextClicked()

    fun onDataChanged()

    fun onAddNewProvider()
}
