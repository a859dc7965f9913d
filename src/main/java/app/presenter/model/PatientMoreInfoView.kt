/*
 * Gives the presenter the screen's state, typed as PatientMoreInfoViewState through both viewState
 * and state. It also declares the calls that redraw fields, toggle the button, open the date
 * picker and close the flow.
 */
package app.presenter.model

import app.presenter.BaseView
import presenters.PatientMoreInfoViewState

/**
 * The patient more-info screen as its presenter (PatientMoreInfoPresenterImpl) sees it.
 */
interface PatientMoreInfoView : BaseView {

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
}
