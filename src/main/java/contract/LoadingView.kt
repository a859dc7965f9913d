package contract

import app.presenter.BaseView

/**
 * The start-up loading screen as its presenter (LoadingPresenterImpl) sees it.
 */
interface LoadingView : BaseView {

    fun getPresenterView(): LoadingViewState?

    fun showSuccess()

    fun showError()
}
