package model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (SelectDependentPresenterImpl).
 */
interface SelectDependentPresenter : UiPresenter {
    fun onSubmit()

    fun onLoad()

    fun onClearSelection()

    fun onSaveDependent()
}
