package com.elrifen.ezreceipts.comm.net.http.request

import com.elrifen.ezreceipts.bean.PmbClaim
import com.elrifen.framework.android.comm.http.FormInput

/**
 *
 * Claim submit request that adds the PMB claim's submit XML as the "ohcPmbClaim" form input
 *
 */
class SubmitPmbClaimRequest(userToken: String, claim: PmbClaim, url: String) : ClaimSubmitRequest(userToken, claim, url) {

    override fun prepareHeaders() {
        super.prepareHeaders()
        // The cast always succeeds because the constructor only accepts a PmbClaim. Super runs
        // first, so the base inputs are added before this one.
        httpClient.addPart(FormInput("ohcPmbClaim", (claim as PmbClaim).toSubmitXML()))
    }

}
