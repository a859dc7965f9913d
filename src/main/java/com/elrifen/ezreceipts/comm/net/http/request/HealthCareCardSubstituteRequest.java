/*
 * Submits a substitute receipt for a health care card transaction to the path built from
 * hccSubstituteResource. After the base class's file parts it adds the employer ID and fixed
 * values for benefit type, transaction type, receipt type and submission type.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.bean.HealthCareCardReceipt;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;

public class HealthCareCardSubstituteRequest extends ClaimSubmitRequest {

	public HealthCareCardSubstituteRequest(String userName, HealthCareCardReceipt receipt) {
		super( userName, receipt, ResourceIds2.hccSubstituteResource);
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();

		HealthCareCardReceipt receipt = (HealthCareCardReceipt) claim;
		
		//create a FormInput to hold a value by name
		httpClient.addPart(new FormInput("employerID", String.valueOf(claim.getEmployerId())));
		// Benefit type is fixed at 5, the same value the base class checks for PMB claims, rather
		// than read from the receipt.
		httpClient.addPart(new FormInput("benefitTypeID", String.valueOf(5)));
		httpClient.addPart(new FormInput("transactionType", "CARD"));
		httpClient.addPart(new FormInput("receiptType", "SUBSTITUDE"));
		httpClient.addPart(new FormInput("submissionType", "HCCR"));
	}
}
