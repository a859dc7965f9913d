package twofa

import app.presenter.model.DialogMessage
import app.twofa.presenter.BaseTwoFaOptionsContract.BaseTwoFaOptionsViewState

/**
 * State of the PIN-options screen: the delivery options, the progress flag and the dialog to show.
 */
class TwoFaPinOptionsViewState : BaseTwoFaOptionsViewState() {
    var isLoading: Boolean = false
    var dialogData: DialogMessage? = null
}
