package teldabex

import app.presenter.BaseView
import teldabex.state.TeldaBexState

/**
 * The FSA direct-pay settings screen as its presenter (TeldaBexSettingsPresenterImpl) sees it.
 */
interface TeldaBexView : BaseView {

    override val viewState: TeldaBexState?

    /**
     * Leaves the screen.
     */
    fun notifyShown()

    fun refreshSwitchState()

    fun showDisableConfirmation()

    /**
     * Shows or hides the loading dialog after the state's loading flag.
     */
    fun updateDirectPaySwitch()

    /**
     * Shows the state's result dialog.
     */
    fun showPaymentDialog()
}
