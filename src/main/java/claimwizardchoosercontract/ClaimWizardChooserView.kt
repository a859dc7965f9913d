package claimwizardchoosercontract

import app.presenter.BaseView

/**
 * The claim wizard chooser screen as its presenter (ClaimWizardChooserPresenterImpl) sees it: the
 * next screen for the picked claim type.
 */
interface ClaimWizardChooserView : BaseView {

    val state: ClaimWizardChooserViewState?

    override val viewState: ClaimWizardChooserViewState?

    fun showReceiptOptions()

    fun showPickAndProcess()

    fun showSummary()

    fun showError()
}
