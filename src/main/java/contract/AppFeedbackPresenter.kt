package contract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ProvideAppFeedbackContractImpl).
 */
interface AppFeedbackPresenter : UiPresenter {
    fun detachView()

    fun onSubmitFeedback(text: String)
}
