/*
 * Copies saved sort and group settings from the rollover claims use case into a filter view's
 * model, and later saves the view's edits and signals listeners. Both attach paths go through
 * displayFilters, which registers the view with the base presenter, so applyFilters needs one of
 * them to run first.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import javax.inject.Inject
import app.obtaro.claims.FilterPresenter
import app.obtaro.claims.FilterView
import app.presenter.BasePresenter
import app.presenter.BaseView
import usecase.RolloverClaimsUseCase
import com.elrifen.d_entity.bean.SortAndGroup

class ObtaRoClaimChooserFiltersPresenterImpl : BasePresenter<BaseView>(), FilterPresenter {

    @Inject
    lateinit var rolloverClaimsUseCase: RolloverClaimsUseCase

    override fun attachView(view: BaseView) {
        // Throws if the view is not a FilterView.
        displayFilters(view as FilterView)
    }

    override fun bindView(view: Any) {
        displayFilters(view as FilterView)
    }

    fun displayFilters(view: FilterView) {
        super.attachView(view)

        // With nothing saved, a default SortAndGroup is used, and ascending is reset to true on
        // every display.
        val filters = rolloverClaimsUseCase.getFilters() ?: SortAndGroup()
        view.filterModel?.apply {
            this.filter = filters.groupBy
            this.sortBy = filters.sortBy
            this.isAscending = true
        }

        view.refreshFilters()
    }

    // Pushes the selected filter values to the use case and notifies listeners.
    override fun applyFilters() {
        val filterModel = (view as FilterView).filterModel
        if (filterModel != null) {
            rolloverClaimsUseCase.saveFilters(filterModel.sortBy, filterModel.filter)
            rolloverClaimsUseCase.filterChanges().notifyChanged()
            // With a null model nothing is saved, but the view still refreshes.
            filterModel.hasDateFilter = true
        }
        (view as FilterView).refreshFilters()
    }
}
