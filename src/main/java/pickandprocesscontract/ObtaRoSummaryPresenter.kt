package pickandprocesscontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoSummaryPresenterImpl).
 */
interface ObtaRoSummaryPresenter : UiPresenter {
    fun submit()

    fun detachView()

    /**
     * The screen's names for attaching and letting go of it.
     */
    fun attach(view: Any?) = attachView(view)

    fun detach() = detachView()
}
