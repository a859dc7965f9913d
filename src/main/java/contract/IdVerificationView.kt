package contract

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The identity-verification choice screen as its presenter (IdVerificationPresenterImpl) sees it:
 * it hands the chosen action back to the login screen.
 */
interface IdVerificationView : BaseView {

    fun getPresenterView(): BaseViewState?

    override val viewState: BaseViewState?
        get() = getPresenterView()

    fun onLogoutAction()

    fun onUseIdvAction()
}
