package app.presenter.model

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The one-time payment type chooser as its presenter (OneTimePaymentPresenterImpl) sees it.
 */
interface OneTimePaymentView : BaseView {

    fun getViewStateHolder(): BaseViewState?

    override val viewState: BaseViewState?
        get() = getViewStateHolder()

    fun showSecondaryDialog()

    fun showCancelDialog()

    fun showRemoveDialog()

    fun showError()
}
