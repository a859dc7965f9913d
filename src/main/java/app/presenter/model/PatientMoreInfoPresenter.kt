/*
 * Declares the callbacks the patient more-info screen sends its presenter: yes or no answers, SSN
 * and birth date edits, save, edit, delete, cancel and retry. None takes arguments, so each
 * handler must work from state it already holds.
 */
package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (PatientMoreInfoPresenterImpl).
 */
interface PatientMoreInfoPresenter : UiPresenter {
    fun onYesSelected()

    fun onNoSelected()

    fun onCancelClicked()

    fun onRetry()

    fun onDateChanged()

    fun onDeleteClicked()

    fun onSsnChanged()

    fun onEditClicked()

    fun onSaveClicked()

    fun onCheckboxChanged()

    fun onSsnConfirmChanged()

    fun onConfirmSsnClicked()

    fun onSsnClicked()

    fun onBirthDateClicked()

    fun onFormChanged()
}
