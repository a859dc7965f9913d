package contract

import app.login.ui.ReEnterPinViewModel
import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The re-enter-PIN screen as its presenter (ReEnterPinPresenterImpl) sees it: the PIN the user
 * typed, the error view for a wrong PIN, and the screen's exit.
 */
interface ReEnterPinView : BaseView {

    override val viewState: ReEnterPinViewModel?

    fun getScreenView(): BaseViewState?

    fun resetErrorView()

    fun onBackPressed2()
}
