/*
 * Sends a transaction claim as a multipart form request, choosing the target resource from the
 * claim's type. The parent's headers are prepared first, then four transaction-specific fields are
 * appended as form parts.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.bean.ClaimType;
import com.elrifen.ezreceipts.bean.TransactionClaim;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;
import app.format.DateFormatter;

import java.io.IOException;

public class TransactionClaimRequest extends ClaimSubmitRequest {

    public TransactionClaimRequest(String service, TransactionClaim transactionClaim) {
        // Only UNVERIFIED_TRANSACTION goes to the unverified resource; every other type, including
        // a null type, uses TRANSACTION_CLAIM.
        super(service, transactionClaim, transactionClaim.getType() == ClaimType.UNVERIFIED_TRANSACTION ? ResourceIds2.UNVERIFIED_TRANSACTION_CLAIM : ResourceIds2.TRANSACTION_CLAIM);
    }

    @Override
    public void prepareHeaders() throws RequestCancelledException, IOException {
        // Parent parts are added first, so these fields follow them in the form.
        super.prepareHeaders();
        TransactionClaim tc = (TransactionClaim) claim;
        // String.valueOf sends each value as plain text, e.g. 42 becomes "42".
        httpClient.addPart(new FormInput("employerID", String.valueOf(tc.getEmployerId())));
        httpClient.addPart(new FormInput("benefitTypeID", String.valueOf(tc.getBenefitTypeId())));
        httpClient.addPart(new FormInput("parentTransactionID", String.valueOf(tc.getClaimFormId())));
        httpClient.addPart(new FormInput("transactionType", DateFormatter.format(tc.getTransactionType())));
    }
}
