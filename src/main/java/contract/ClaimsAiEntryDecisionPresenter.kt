package contract

import app.presenter.UiPresenter

/**
 * What the claims AI entry-decision screen asks of its presenter (ClaimsAiEntryDecisionPresenterImpl).
 */
interface ClaimsAiEntryDecisionPresenter : UiPresenter {

    fun detachView()

    fun onSubmitClicked()

    fun onCancelClicked()

    fun onKeepProcessing()

    fun onCancelClaim()
}
