/*
 * Builds the cleared row for a provider-paid transaction. After the cleared-provider layout is
 * inflated, it fills the cleared value, the total paid from the status, the payments and the
 * provider details, in that order. Unlike ClearedRow, it passes the transaction to
 * setupClearedValue and false to setupPayments.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.ViewGroup;

import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

public class ClearedProviderRow extends ClaimDetailsView {
    public ClearedProviderRow(Context context, ViewGroup parent, BaseTransaction transaction) {
        super(context, parent, transaction);
    }

    @Override
    public void fillSubclassFields() {

        try {
            Transaction requestDetails =  (Transaction) transaction;
            inflateContent(ViewIds.clearedProviderView);
            setupClearedValue(requestDetails);
            setupTotalPaidView(requestDetails.getTransactionStatus());

            setupPayments(false);
            setupProviderDetails(requestDetails);

        } catch (PMPPaymentDetailsView$IOException e) { }
    }
}
