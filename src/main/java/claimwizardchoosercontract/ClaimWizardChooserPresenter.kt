package claimwizardchoosercontract

import app.presenter.UiPresenter

/**
 * What the claim wizard chooser screen asks of its presenter (ClaimWizardChooserPresenterImpl):
 * the claim type picked from its list.
 */
interface ClaimWizardChooserPresenter : UiPresenter {

    fun onClaimTypeSelected(id: Int)
}
