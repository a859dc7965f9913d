package mvp

import app.billing.DependentDetails
import app.obtaro.claims.ClaimItem2
import app.obtaro.claims.TitledMessage
import app.presenter.BaseViewState
import dependents.PickAndProcessDependentDetails
import dependents.PickAndProcessDependentImage

/**
 * State of the pick-and-process select-dependent screen: the claim and its dependents, the chosen
 * dependent and its image, and the messages and steps the presenter asks the screen to show.
 */
class PickAndProcessDependentForm : BaseViewState() {
    var id: Long = -1
    var isLoading: Boolean = false
    var claimItem: ClaimItem2? = null
    var claimSelected: Boolean = false
    var dependents: List<DependentDetails>? = null
    var selectionLoaded: Boolean = false
    var dependentDetails: PickAndProcessDependentDetails? = null
    var image: PickAndProcessDependentImage? = null
    var titledMessage: TitledMessage? = null
    var showErrorMessage: Boolean = false
    var showClosedMessage: Boolean = false
    var showSelectionError: Boolean = false
    var showNotice: Boolean = false
    var selectionConfirmed: Boolean = false
}
