package pickandprocesscontract

import app.presenter.BaseView

/**
 * The pick-and-process select-provider screen as its presenter (ObtaRoSelectProviderPresenterImpl)
 * sees it: the providers it lists, and the steps once one is chosen or a new one is asked for.
 */
interface ObtaRoSelectProviderView : BaseView {

    val state: ObtaRoSelectProviderViewState?

    override val viewState: ObtaRoSelectProviderViewState?

    fun showProviders()

    fun onProviderChosen()

    fun openAddProvider()
}
