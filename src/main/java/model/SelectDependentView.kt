package model

import app.presenter.BaseView

/**
 * The wizard's patient choice as its presenter (SelectDependentPresenterImpl) sees it.
 */
interface SelectDependentView : BaseView {

    override val viewState: SelectDependentState?

    fun dependentState(): SelectDependentState?

    fun showDependents()

    fun onSelectionCleared()

    fun onDependentSaved()
}
