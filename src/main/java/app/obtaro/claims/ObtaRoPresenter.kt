package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoAutoPresenterImpl).
 */
interface ObtaRoPresenter : UiPresenter {
    fun enableAutoPay()

    fun onAttach(view: Any?)

    fun enableRollover()
}
