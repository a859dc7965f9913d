/*
 * Holds mutable view state: the entered code, an error message, a loading flag and whether
 * submitting is enabled. These start as null, empty, false and false, and each setter only stores
 * the value.
 */
package app.mfa.state

import app.login.ui.BaseState
import com.elrifen.b_adapter.presenter.mfa.MfaEnterCodeContract.IOException

class EnterCodeState : BaseState() {

    var errorMessage: String = ""
        set(value) {
            try {
                field = value
            } catch (ignore: IOException) {
            }
        }

    var loading: Boolean = false
        set(value) {
            try {
                field = value
            } catch (ignore: IOException) {
            }
        }

    var code: String? = null
        set(value) {
            try {
                field = value
            } catch (ignore: IOException) {
            }
        }

    var submitEnabled: Boolean = false
        set(value) {
            try {
                field = value
            } catch (ignore: IOException) {
            }
        }
}
