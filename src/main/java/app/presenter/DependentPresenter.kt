package app.presenter

import presenter.PhotoChooserPresenter

/**
 * Presenter of an add-dependent screen: the photo chooser steps plus the form's own actions.
 */
interface DependentPresenter : PhotoChooserPresenter {
    fun onDependentChanged()
    fun clearDependent()
    fun onPositiveAction()
    fun onNegativeAction()
}
