package app.obtaro.claims

import app.presenter.BaseView

/**
 * The auto-pay settings confirmation as its presenter (ObtaRoSettingsConfirmationPresenterImpl)
 * sees it. The presenter's steps lead to the screen's: the process state is the view state, a
 * refresh follows the loading flag, an error shows the state's detail, closing goes back, and each
 * of the six changes between PNP, AR and AUTO_PMP shows its own message (T, S, X, U, W, V in the
 * order the presenter names them).
 */
interface ObtaRoSettingsConfirmationView : BaseView {

    override val viewState: ProcessState?

    fun showDetailError()

    fun updateLoading()

    fun showMessageT()

    fun showMessageS()

    fun showMessageX()

    fun showMessageU()

    fun showMessageW()

    fun showMessageV()

    fun navigateBack()

    fun getProcessState(): ProcessState? = viewState

    fun refreshView() = updateLoading()

    fun showError() = showDetailError()

    fun close() = navigateBack()

    fun pnpToAutoPmp() = showMessageT()

    fun pnpToAr() = showMessageS()

    fun arToAutoPmp() = showMessageX()

    fun arToPnp() = showMessageU()

    fun autoPmpToPnp() = showMessageW()

    fun autoPmpToAr() = showMessageV()
}
