/*
 * Shared receipts presenter: for four plan claim types it sets one permission flag in the view
 * state from the claim record's validity, then asks the view to refresh its list in every case.
 * AddReceiptsPresenterImpl extends it and reads the same injected use cases when binding.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseView
import com.elrifen.d_entity.bean.ClaimType2 as ClaimType
import model.BaseReceiptsPresenter
import model.BaseReceiptsView
import app.presenter.BasePresenter
import state.ClaimRecord
import state.EnrollmentState
import state.SubmitFlags
import usecase.SubmitCurrentClaimUseCase
import claimsai.ClaimsAiUseCase
import javax.inject.Inject

open class BaseReceiptsPresenterImpl<V : BaseReceiptsView> : BasePresenter<BaseView>(),
    BaseReceiptsPresenter {

    @Inject
    lateinit var addClaimReceiptsUseCase: EnrollmentState

    @Inject
    lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase

    @Inject
    lateinit var expenseTypeUseCase: ClaimRecord

    @Inject
    lateinit var claimsAiUseCase: ClaimsAiUseCase

    override fun refreshState() {

        // Any other claim type, or a null owner, changes no flag, but refreshList still runs.
        when (submitCurrentClaimUseCase.owner?.claimType) {
            ClaimType.HC_PMB,
            ClaimType.HC_PMP,
            ClaimType.DC_PMB,
            ClaimType.DC_PMP -> {

                val validity = expenseTypeUseCase.validity
                // Only a SubmitFlags validity is acted on; any other value sets nothing.
                when (validity) {
                    is SubmitFlags -> when {
                        // Checks stop at the first true flag, so isSubmitted wins over the later
                        // ones. Flags are only ever set to true here, so a value from an earlier
                        // refresh stays.
                        validity.isSubmitted ->
                            (view as BaseReceiptsView?)?.state?.canDelete = true
                        validity.isApproved ->
                            (view as BaseReceiptsView?)?.state?.canShare = true
                        validity.isReviewed ->
                            (view as BaseReceiptsView?)?.state?.canEdit = true
                        // The locked case is the only one that writes two fields, copying warnings
                        // into pendingReceipts.
                        validity.isLocked -> {
                            (view as BaseReceiptsView?)?.state?.pendingReceipts = addClaimReceiptsUseCase.warnings
                            (view as BaseReceiptsView?)?.state?.canRemove = true
                        }
                    }
                }
            }
            else -> {}
        }

        (view as BaseReceiptsView?)?.refreshList()
    }
}
