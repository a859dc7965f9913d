package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoSelectDependentPresenterImpl).
 */
interface ObtaRoSelectDependentPresenter : UiPresenter {
    fun onSubmit()

    fun onStop()

    fun onEntrySelected()

    fun onSelectionConfirmed()

    fun reloadSelection()
}
