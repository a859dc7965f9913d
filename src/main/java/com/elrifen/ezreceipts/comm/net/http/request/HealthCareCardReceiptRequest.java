/*
 * Submits a health care card receipt as a claim, appending the swipe date, the swipe amount and a
 * fixed HCCR submission type after the base class's file parts.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.bean.HealthCareCardReceipt;
import app.ui.image.NumberFormatter;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;

public class HealthCareCardReceiptRequest extends ClaimSubmitRequest {

	public HealthCareCardReceiptRequest( String userName, HealthCareCardReceipt receipt, String policyNumber) {
		super( userName, receipt, policyNumber);
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();

		// The cast holds because the constructor accepts only a HealthCareCardReceipt.
		HealthCareCardReceipt receipt = (HealthCareCardReceipt) claim;
		
		//create a FormInput to hold a value by name
		httpClient.addPart(new FormInput("purchaseDate", receipt.getSwipeDate().toFormattedDate("MM-dd-yyyy")));
		// The amount is formatted by NumberFormatter, while the date above is sent in MM-dd-yyyy
		// form.
		httpClient.addPart(new FormInput("purchaseAmount", NumberFormatter.format( receipt.getSwipeAmount())));
		httpClient.addPart(new FormInput("submissionType", "HCCR"));
	}
}
