package app.login.ui

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The logo screen as its presenter (LogosPresenterImpl) sees it: the measured sizes and the logos
 * in its view state, showing the logos once they are loaded, and moving on.
 */
interface LogosViewContract : BaseView {

    override val viewState: LogoViewModel?

    fun getBaseViewState(): BaseViewState?

    /**
     * Shows the logos of the view state when it is marked loading.
     */
    fun onConnectionRestored()

    fun navigateToNext()
}
