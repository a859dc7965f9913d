package pickandprocesscontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoAddPatientPresenterImpl).
 */
interface ObtaRoAddPatientPresenter : UiPresenter {
    fun bindView(view: Any?)

    fun onCancel()

    fun onNext()

    fun onSubmit()

    fun onSave()

    fun onStop()

    fun onPause()

    fun onDestroyView()

    fun onValidate()

    fun onDelete()

    fun onRemoveImage()
}
