package app.obtaro.claims

import app.presenter.BaseView

/**
 * The pick-and-process summary as its presenter (ObtaRoSummaryPresenterImpl) sees it: the state it
 * fills, and the redraw of the screen from that state.
 */
interface SummaryView : BaseView {

    val state: SummaryState?

    override val viewState: SummaryState?
        get() = state

    fun onConnectionRestored()

    /**
     * The presenter's name for the redraw.
     */
    fun render() = onConnectionRestored()
}
