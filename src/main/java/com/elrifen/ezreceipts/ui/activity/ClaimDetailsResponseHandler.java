/*
 * Handles the claim details response after dismissing progress. Status 0 stores the details and
 * rebinds the screen through onInitialized. Any other status goes to handleResponse with request
 * code 3, and dismissing that dialog finishes the activity.
 */
package com.elrifen.ezreceipts.ui.activity;

import com.elrifen.ezreceipts.comm.net.http.request.ClaimDetailsRequest;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.Response;

class ClaimDetailsResponseHandler extends BaseActivity.FinishAwareResponseListener {

    final ClaimDetailsActivity owner;

    ClaimDetailsResponseHandler(ClaimDetailsActivity owner, EventType eventType) {
        owner.super(eventType);
        this.owner = owner;
    }

    @Override
    public void onResponse(Response response) {
        owner.dismissProgress();
        if (response.getStatus() == 0) {
            ClaimDetailsActivity.setClaimDetails(owner,
                    ((ClaimDetailsRequest.Result) response).getClaimDetails());
            owner.onInitialized();
        } else {
            owner.handleResponse(response, 3, true);
        }
    }
}
