package model

/**
 * Presenter of the screen where the patient of a claim is picked or added.
 */
interface SelectDependentPresenter {
    fun onSubmit()

    fun onLoad()

    fun onClearSelection()

    fun onSaveDependent()
}
