/*
 * Submits a commuter claim: after the base class adds the token header and any receipt files, the
 * claim's submit JSON is appended as the single form field ocmPmbClaim.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.bean.xml.CommuterClaim;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;

public class CommuterClaimRequest extends ClaimSubmitRequest {

	public CommuterClaimRequest( String userName, CommuterClaim claim, String policyNumber ) {
		super(userName, claim, policyNumber );
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();

		//create a FormInput to hold a value by name
		httpClient.addPart( new FormInput("ocmPmbClaim", ((CommuterClaim) claim).toSubmitJSON() ));
	}
}
