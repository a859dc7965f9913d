package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoNotCoveredPresenterImpl).
 */
interface NotCoveredPresenter : UiPresenter {
    fun revalidate()

    fun onFlush()

    fun onSecondOptionSelected()

    fun onFirstOptionSelected()
}
