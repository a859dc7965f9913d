package contract

import app.login.ui.SelfServiceViewModel
import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The security-verification (self-service) screen as its presenter (SelfServicePresenterImpl) sees
 * it: the page it shows and the step onwards.
 */
interface SelfServiceView : BaseView {

    override val viewState: SelfServiceViewModel?

    fun getScreenView(): BaseViewState?

    fun onContinue()
}
