package claimwizardchoosercontract

import app.presenter.BaseViewState

/**
 * State of the claim wizard chooser: whether a new claim goes through Claims AI, and the message
 * its error dialog shows.
 */
class ClaimWizardChooserViewState : BaseViewState() {

    var isClaimsAiFlowEnabled: Boolean = false

    var errorMessage: String? = null
}
