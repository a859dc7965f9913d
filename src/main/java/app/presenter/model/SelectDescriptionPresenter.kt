package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (SelectDescriptionPresenterImpl).
 */
interface SelectDescriptionPresenter : UiPresenter {
    fun onExpenseTypeSelected()

    fun onSkipSelection()

    fun onContinue()
}
