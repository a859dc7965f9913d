package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (PatientSSNPresenterImpl).
 */
interface PatientSSNPresenter : UiPresenter {
    fun onSsnSubmitted()
}
