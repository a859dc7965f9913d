package app.login.ui

/**
 * State of the change-password screen: the form, the progress dialog, the maintenance and error
 * texts, and whether the success dialog is due.
 */
class ChangePasswordState : BaseState() {
    var passwordForm: PasswordForm? = PasswordForm()
    var isLoading: Boolean = false
    var maintenanceMessage: String? = null
    var isShowSuccessDialog: Boolean = false
}
