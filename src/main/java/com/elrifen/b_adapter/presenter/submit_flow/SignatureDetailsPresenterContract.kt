package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseViewState
import app.presenter.model.ClaimSubmission
import app.presenter.model.ProviderInfo

/**
 * The signature-details screen's side of its presenter (SignatureDetailsPresenterImpl).
 */
interface SignatureDetailsPresenterContract {

    /**
     * State of the signature-details screen: the stored signature, the provider it was given for
     * and the claim it signs, whose items the screen lists.
     */
    class SignatureDetailsViewState : BaseViewState() {
        var signature: ByteArray? = null
        var providerInfo: ProviderInfo? = null
            private set
        var claimDetails: ClaimSubmission? = null
            private set

        fun updateProviderInfo(providerInfo: ProviderInfo) {
            this.providerInfo = providerInfo
        }

        fun updateClaimSubmission(claimSubmission: ClaimSubmission?) {
            this.claimDetails = claimSubmission
        }
    }
}
