package app.obtaro.claims

import app.presenter.BaseView

/**
 * The select-unverified screen as its presenter sees it: its selection state and a redraw.
 */
interface ObtaRoSelectUnverifiedView : BaseView {

    override val viewState: SelectionState?

    fun onConnectionRestored()
}
