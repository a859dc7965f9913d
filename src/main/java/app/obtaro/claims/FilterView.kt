package app.obtaro.claims

import app.presenter.BaseView

/**
 * The claim chooser's filter screen as its presenter (ObtaRoClaimChooserFiltersPresenterImpl) sees
 * it.
 */
interface FilterView : BaseView {

    val filterState: ClaimFilterState?

    override val viewState: ClaimFilterState?
        get() = filterState

    /**
     * The presenter's name for the filter state.
     */
    val filterModel: ClaimFilterState?
        get() = filterState

    /**
     * Shows the filter state as it stands.
     */
    fun onConnectionRestored()

    /**
     * The presenter's name for showing the filter state again.
     */
    fun refreshFilters() {
        onConnectionRestored()
    }
}
