package contract

import app.presenter.BaseView

/**
 * The online access screen as its presenter (OnlineAccessPresenterImpl) sees it.
 */
interface OnlineAccessView : BaseView {

    override val viewState: OnlineAccessViewState?

    /**
     * The state that holds the switch value.
     */
    val switches: OnlineAccessViewState?
        get() = viewState

    fun showDialog()

    fun updateLoadingState()

    fun bindSwitchState()

    fun render() = updateLoadingState()

    fun showError() = showDialog()

    fun showSuccess() = bindSwitchState()
}
