/*
 * Declares the patient more-info screen as its presenter drives it. The presenter reads the
 * PatientMoreInfoViewState and reports outcomes through calls such as the SSN checks, warnings,
 * progress and the saved or declined results. No call carries data, so the view must draw what it
 * shows from that state.
 */
package app.presenter.model

import app.presenter.BaseView
import presenters.PatientMoreInfoViewState

/**
 * The patient more-info screen as its presenter (PatientMoreInfoPresenterImpl) sees it.
 */
interface PatientMoreInfoView : BaseView {

    /**
     * Narrows the base view state to PatientMoreInfoViewState; state returns this same value, so
     * both are null together.
     */
    override val viewState: PatientMoreInfoViewState?

    val state: PatientMoreInfoViewState?
        get() = viewState

    fun onRefresh()

    fun closeFlow()

    fun setConfirmSsnText()

    fun setSsnText()

    fun showBirthDatePicker()

    fun setBirthDateText()

    fun hideButton()

    fun showButton()

    fun onSsnPromptClicked()

    fun onSsnEntryPromptClicked()

    fun showErrorDialog()

    // What the presenter (PatientMoreInfoPresenterImpl) asks of the screen.

    fun showWarning()

    fun showInputWarning()

    fun showValidationWarning()

    fun hideWarning()

    fun updateSsnVisibility()

    fun showSaved()

    fun showDeclined()

    fun hideProgress()

    fun refreshView()

    fun showError()

    fun showDateChanged()

    fun onItemRemoved()

    fun showSsnValid()

    fun showSsnMismatch()

    fun showSsnInvalid()

    fun showSsnSizeError()

    fun refreshForm()

    fun showEdited()

    fun showPendingDialog()
}
