package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (CustomInstructionsPresenterImpl).
 */
interface CustomInstructionsPresenter : UiPresenter {
    fun onStart()

    fun takeView(view: Any)

    /** The user read the instructions and goes on. */
    fun onNextClicked()
}
