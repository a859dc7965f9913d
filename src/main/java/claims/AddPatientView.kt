package claims

import app.presenter.BaseView

/**
 * The pick-and-process add-patient form as its presenter (ObtaRoAddPatientPresenterImpl) sees it:
 * the form it fills and marks, and the redraw from it.
 */
interface AddPatientView : BaseView {

    val form: AddPatientForm?

    override val viewState: AddPatientForm?

    fun refresh()
}
