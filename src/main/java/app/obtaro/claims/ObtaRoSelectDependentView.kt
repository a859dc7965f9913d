package app.obtaro.claims

import app.presenter.BaseView
import mvp.PickAndProcessDependentForm

/**
 * The pick-and-process select-dependent screen as its presenter (ObtaRoSelectDependentPresenterImpl)
 * sees it: the form it fills, and the redraw from it.
 */
interface ObtaRoSelectDependentView : BaseView {

    val state: PickAndProcessDependentForm?

    override val viewState: PickAndProcessDependentForm?

    fun render()
}
