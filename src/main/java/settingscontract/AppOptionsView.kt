package settingscontract

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The app options screen as its presenter (AppOptionsPresenterImpl) sees it.
 */
interface AppOptionsView : BaseView {

    val state: AppOptionsState?

    override val viewState: BaseViewState?
        get() = state

    /**
     * Shows the state's dialog message.
     */
    fun showPicker()

    /**
     * Shows or hides the loading dialog after the state's loading flag.
     */
    fun updateSwitch()

    /**
     * Sets the switch from the state.
     */
    fun updateSwitchState()

    fun openThemeSelection()

    fun close()

    fun refresh() = updateSwitch()

    fun showError() = showPicker()

    fun showCrashReportsEnabled() = updateSwitchState()
}
