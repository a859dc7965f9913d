/*
 * Holds a single mutable answer string, empty until set; its setter only stores the value.
 */
package app.mfa.state

import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.mfa.MfaSecurityContract.ParseException

class SecurityAnswerState : BaseViewState() {
    /**
     * User entered answer.
     */
    var answer: String = ""
        set(value) {
            try {
                field = value
            } catch (ignore: ParseException) {
            }
        }
}
