/*
 * Mutable view state extending BaseViewState: loading flag, optional dialog result, confirmation
 * left null until set, and message text.
 */
package teldabex.state

import app.presenter.BaseViewState
import app.presenter.model.DialogMessage

class TeldaBexState : BaseViewState() {
    var loading: Boolean = false
    var result: DialogMessage? = null
    var confirmed: Boolean? = null
    var message: String = ""
}
