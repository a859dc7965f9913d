package contract

import app.presenter.FormController

/**
 * What the screen asks of its presenter (AddProviderPresenterImpl).
 */
interface BenefitCard : FormController {
    fun onNextClicked()

    fun onDataChanged()

    fun onAddNewProvider()
}
