package pickandprocesscontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoSummaryPresenterImpl).
 */
interface ObtaRoSummaryPresenter : UiPresenter {
    fun submit()
}
