/*
 * Submits an HMR claim to the path built from hmrClaimResource, appending its description and
 * submission date after the base class's file parts.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.bean.HMRClaim;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;

public class HmrClaimRequest extends ClaimSubmitRequest {

	public HmrClaimRequest( String userName, HMRClaim claim){
		super(userName, claim, ResourceIds2.hmrClaimResource);
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();

		//create a FormInput to hold a value by name
		HMRClaim hmrClaim = (HMRClaim) claim;
		httpClient.addPart(new FormInput("description", hmrClaim.getDescription()));
		// The submitted date is held in milliseconds and read in the local time zone, then sent as
		// MM/dd/yyyy, with slashes unlike the dashed date of the card receipt request.
		httpClient.addPart(new FormInput("submissionDate", WWDate.fromMillisAssumingLocalTimeZone(claim.getSubmittedDate()).toFormattedDate("MM/dd/yyyy")));
		
	}
}
