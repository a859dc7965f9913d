package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.bean.WellnessClaim;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;

/**
 * Claim submit request that adds the wellness claim's submit JSON as the "owellPmbClaim" form
 * input, posted to the wellness claim URL of the client configuration.
 */
public class SubmitWellnessRequest extends ClaimSubmitRequest {

	public SubmitWellnessRequest( String userName, WellnessClaim claim, String url ) {
		super(userName, claim, url);
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();
		httpClient.addPart(new FormInput("owellPmbClaim", ((WellnessClaim) claim).toSubmitJSON()));
	}
}
