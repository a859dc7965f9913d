/*
 * Holds the mutable state of the login screens: dialog infos, form fields, PIN entry values and
 * progress or flow flags. Strings start empty and flags start false. Only token, userId,
 * savedEmail and the three dialog infos start null. The email-masking flag and the saved email are
 * private and are reached only through their getter and setter pairs.
 */
package app.login.ui

class LoginViewState : BaseState() {
    /**
     * Stays null until assigned, and DialogInfoMapper can build its value from a RedirectDialog.
     */
    var clashedAccounts: ClashedAccountsInfo? = null
    var customerServiceAlert: CustomerServiceAlertInfo? = null
    var wrongApp: WrongAppInfo? = null
    var resendAllowed: Boolean = false
    var errorShown: Boolean = false
    var username: String = ""
    var submitEnabled: Boolean = false
    var otpCode: String = ""
    var email: String = ""
    var password: String = ""
    var phoneNumber: String = ""
    var oldPin: String = ""
    var pin: String = ""
    /**
     * Nullable, unlike the other text fields, so null here is different from an empty token.
     */
    var token: String? = null
    var confirmPin: String = ""
    var progressVisible: Boolean = false
    var dialogShown: Boolean = false
    var userId: String? = null
    var enrolled: Boolean = false
    var termsAccepted: Boolean = false
    var pinSet: Boolean = false
    var loggedIn: Boolean = false
    var otpRequired: Boolean = false
    var consentGiven: Boolean = false
    var biometricOffered: Boolean = false
    var rememberMe: Boolean = false
    var autoLogin: Boolean = false
    var changePinFlow: Boolean = false

    // Read-only: nothing in this class ever sets it.
    val locked: Boolean = false

    /**
     * Read and written only through isEmailMasked and setEmailMasked.
     */
    private var emailMasked: Boolean = false
    private var savedEmail: String? = null

    /**
     * True while the email field shows the masked form of the saved email.
     */
    fun isEmailMasked(): Boolean = emailMasked

    fun setEmailMasked(masked: Boolean) {
        emailMasked = masked
    }

    fun getSavedEmail(): String? = savedEmail

    /**
     * Accepts null, which clears the saved email.
     */
    fun setSavedEmail(email: String?) {
        savedEmail = email
    }

}
