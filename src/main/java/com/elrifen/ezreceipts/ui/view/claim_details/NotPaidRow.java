/*
 * Builds the row for a claim that was not paid. After inflating the not-paid layout, it fills the
 * claim amount, the total paid, the payments with the flag false, and finally the not-paid
 * section.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.ViewGroup;

import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

public class NotPaidRow extends ClaimDetailsView {
    public NotPaidRow(Context context, ViewGroup parent, BaseTransaction transaction) {
        super(context, parent, transaction);
    }

    @Override
    public void fillSubclassFields() {

        try {
            inflateContent(ViewIds.notPaidView);

            setupClaimAmount();
            // The status string is read once and shared by the total-paid and not-paid setup
            // calls.
            String transactionStatus = ((Transaction) transaction).getTransactionStatus();

            setupTotalPaidView(transactionStatus);

            setupPayments(false);
            setupNotPaidView(transactionStatus);
        }
        catch (PayMeRequestDetailsView$NullPointerException e) { }
    }
}
