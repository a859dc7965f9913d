package claims

import app.billing.DependentDetails
import app.billing.DependentTypeInfo
import app.billing.MessageInfo
import app.presenter.BaseViewState
import dependents.PickAndProcessDependentDetails
import dependents.PickAndProcessDependentImage

/**
 * State of the pick-and-process add-patient form: the relationship choices, the stored dependent,
 * the typed details and picture, and the outcome the presenter marks (an error and its message,
 * submitted, cancelled, picture cleared).
 */
class AddPatientForm : BaseViewState() {
    var dependentTypes: List<DependentTypeInfo>? = null
    var dependent: DependentDetails? = null
    var details: PickAndProcessDependentDetails? = null
    var image: PickAndProcessDependentImage? = null
    var loaded: Boolean = false
    var message: MessageInfo? = null
    var duplicate: Boolean = false
    var invalidInformation: Boolean = false
    var notValid: Boolean = false
    var genericError: Boolean = false
    var submitted: Boolean = false
    var submitFailed: Boolean = false
    var cancelled: Boolean = false
    var cleared: Boolean = false

    fun showMessage(message: MessageInfo) {
        this.message = message
    }
}
