package contract

import app.presenter.BaseView

/**
 * The claims AI entry-decision screen as its presenter (ClaimsAiEntryDecisionPresenterImpl) sees it.
 */
interface ClaimsAiEntryDecisionContract : BaseView {

    override val viewState: ClaimsAiEntryDecisionViewState?

    fun updateSubmitState()

    fun showSuccess()

    fun showFailure()

    fun showConfirmDialog()
}
