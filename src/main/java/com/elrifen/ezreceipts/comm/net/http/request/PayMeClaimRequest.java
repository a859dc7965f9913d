/*
 * Submits a PayMe claim: after the base class adds the token header and any receipt files, the
 * claim's submit JSON is sent as one form field, payMeClaim, to the path built from
 * payMeClaimResource.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.bean.PayMeClaim;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;

public class PayMeClaimRequest extends ClaimSubmitRequest {

	public PayMeClaimRequest(String userName, PayMeClaim claim) {
		super(userName, claim, ResourceIds2.payMeClaimResource);
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();

		//create a FormInput to hold a value by name
		httpClient.addPart(new FormInput("payMeClaim", ((PayMeClaim) claim).toSubmitJSON()));
	}

}
