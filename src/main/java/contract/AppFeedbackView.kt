package contract

import app.presenter.BaseView

/**
 * The app feedback screen as its presenter (ProvideAppFeedbackContractImpl) sees it.
 */
interface AppFeedbackView : BaseView {

    override val viewState: ProvideAppFeedbackViewState?

    /**
     * The state that holds the loading flag and the error.
     */
    val fields: ProvideAppFeedbackViewState?
        get() = viewState

    fun showDialog()

    fun updateLoadingState()

    fun showAppFeedbackSuccessfullySubmited()

    fun render() = updateLoadingState()

    fun showError() = showDialog()

    /**
     * A successful submit confirms it; confirming leaves the screen.
     */
    fun close() = showAppFeedbackSuccessfullySubmited()
}
