package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoClaimChooserFiltersPresenterImpl).
 */
interface FilterPresenter : UiPresenter {
    fun bindView(view: Any)

    fun applyFilters()

    fun detachView()
}
