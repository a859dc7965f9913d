package contract

import app.presenter.DependentPresenter
import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AddPatientPresenterImpl): the add-dependent screen's steps
 * and the wizard's own.
 */
interface AddPatientPresenter : UiPresenter, DependentPresenter {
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
