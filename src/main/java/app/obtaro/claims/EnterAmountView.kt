package app.obtaro.claims

import app.presenter.BaseView

/**
 * The enter-amount screen as its presenter sees it: the amount state it fills and reads, and a redraw.
 */
interface EnterAmountView : BaseView {

    val state: ObtaRoEnterAmountState?

    fun render()
}
