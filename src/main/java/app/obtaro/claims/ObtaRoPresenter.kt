package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoAutoPresenterImpl).
 */
interface ObtaRoPresenter : UiPresenter {
    fun enableAutoPay()

    fun onAttach(view: Any?)

    fun enableRollover()

    fun detachView()

    /**
     * The screen's buttons: next opts in to auto-pay, cancel keeps paying claims one by one
     * (rollover).
     */
    fun onNextClick() = enableAutoPay()

    fun onCancelClick() = enableRollover()
}
