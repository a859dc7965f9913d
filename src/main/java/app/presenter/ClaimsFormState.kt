package app.presenter

/**
 * Form data of a claim form screen: the action the user asked for, pending until the screen
 * redraws.
 */
open class ClaimsFormState : BaseViewState() {
    var pendingSend: Boolean = false
    var pendingReview: Boolean = false
    var pendingDelete: Boolean = false
    var pendingCancel: Boolean = false
}
