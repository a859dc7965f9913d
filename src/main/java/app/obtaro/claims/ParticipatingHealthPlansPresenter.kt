package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ParticipatingHealthPlansPresenterImpl).
 */
interface ParticipatingHealthPlansPresenter : UiPresenter {
    fun updateState()
}
