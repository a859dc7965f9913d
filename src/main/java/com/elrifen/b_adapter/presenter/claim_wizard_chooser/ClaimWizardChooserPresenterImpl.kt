package com.elrifen.b_adapter.presenter.claim_wizard_chooser

import claimwizardchoosercontract.ClaimWizardChooserPresenter
import claimwizardchoosercontract.ClaimWizardChooserView
import app.presenter.BasePresenter
import usecase.ClaimWizardChooserUseCase
import javax.inject.Inject

/**
 * Presenter of the claim wizard chooser: it tells the screen whether Claims AI is on and sends it
 * on to the screen of the picked claim type.
 */
class ClaimWizardChooserPresenterImpl @Inject constructor() : BasePresenter<ClaimWizardChooserView>(), ClaimWizardChooserPresenter {

    @Inject
    lateinit var claimWizardChooserUseCase: ClaimWizardChooserUseCase

    override fun attachView(view: ClaimWizardChooserView) {
        super.attachView(view)
        view.state?.isClaimsAiFlowEnabled = claimWizardChooserUseCase.isClaimsAiFlowEnabled()
    }

    /**
     * The ids are the screen's: 0 pay me (a new claim's receipts), 1 pick and process, 2 hold my
     * receipt (the summary).
     */
    override fun onClaimTypeSelected(id: Int) {
        when (id) {
            CLAIM_TYPE_PAY_ME -> view?.showReceiptOptions()
            CLAIM_TYPE_PICK_AND_PROCESS -> view?.showPickAndProcess()
            CLAIM_TYPE_HOLD_MY_RECEIPT -> view?.showSummary()
            else -> view?.showError()
        }
    }

    private companion object {
        const val CLAIM_TYPE_PAY_ME = 0
        const val CLAIM_TYPE_PICK_AND_PROCESS = 1
        const val CLAIM_TYPE_HOLD_MY_RECEIPT = 2
    }
}
