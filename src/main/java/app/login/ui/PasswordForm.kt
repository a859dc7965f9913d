package app.login.ui

import java.io.Serializable

/**
 * The change-password form as the screen fills it from its three fields; the username comes from
 * the presenter.
 */
class PasswordForm : Serializable {
    var username: String? = null
    var currentPassword: String = ""
    var newPassword: String = ""
    var matchPassword: String = ""
}
