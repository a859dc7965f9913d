package teldabex.state

import app.presenter.BaseViewState
import dialog.DialogMessage

class TeldaBexState : BaseViewState() {
    var loading: Boolean = false
    var result: DialogMessage? = null
    /**
     * Nullable, so null is a third state distinct from both true and false.
     */
    var confirmed: Boolean? = null
    var message: String = ""
}
