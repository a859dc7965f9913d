package contract

import app.presenter.BaseView

/**
 * The wizard's add-patient form as its presenter (AddPatientPresenterImpl) sees it: the form state
 * it fills and saves, and one dialog per submit error.
 */
interface AddPatientView : BaseView {

    val formState: AddPatientFormState?

    override val viewState: AddPatientFormState?

    fun showForm()

    fun hideLoading()

    fun refreshView()

    fun dismissView()

    fun showDuplicateError()

    fun showInvalidError()

    fun showNotValidError()

    fun showGenericError()
}
