package timeoutcontract

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The session-timeout prompt as its presenter (SessionTimeoutPresenterImpl) sees it.
 */
interface SessionTimeoutView : BaseView {

    val state: SessionTimeoutState

    override val viewState: BaseViewState?
        get() = state

    fun onSessionStateChanged()
}
