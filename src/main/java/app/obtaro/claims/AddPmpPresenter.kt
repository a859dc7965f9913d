package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoAddProviderPresenterImpl).
 */
interface AddPmpPresenter : UiPresenter {
    fun onDataChanged()

    fun onAttach(view: Any?)

    fun submit()

    fun reset()
}
