/*
 * Declares the add-patient screen's calls to its presenter, all without arguments: selecting and
 * submitting a dependent, validation, discarding the draft, error display, dismissal and lifecycle
 * events.
 */
package contract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AddPatientPresenterImpl).
 */
interface AddPatientPresenter : UiPresenter {
    fun onSelectDependent()

    fun submitSelectedDependent()

    fun submitAndRefresh()

    fun dismissView()

    fun onViewResumed()

    fun onViewPaused()

    fun onViewStopped()

    fun onViewDestroyed()

    fun validateAndNotify()

    fun discardDraft()

    fun showSubmitError()
}
