package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ParticipatingHealthPlansPresenterImpl).
 */
interface ParticipatingHealthPlansPresenter : UiPresenter {
    fun updateState()

    fun detachView()

    /**
     * The screen's action button: the state is brought up to date and shown.
     */
    fun onActionClicked() = updateState()
}
