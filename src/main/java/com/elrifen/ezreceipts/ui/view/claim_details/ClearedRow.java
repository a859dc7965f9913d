/*
 * Builds the cleared row without provider data. After the cleared layout is inflated, it fills the
 * cleared value with no transaction and the total paid from the transaction status. It then fills
 * the payments, passing true where the provider variant passes false.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.ViewGroup;

import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

public class ClearedRow extends ClaimDetailsView {
    public ClearedRow(Context context, ViewGroup parent, BaseTransaction transaction) {
        super(context, parent, transaction);
    }

    @Override
    public void fillSubclassFields() {

        try {
            inflateContent(ViewIds.clearedView);

            setupClearedValue(null);
            setupTotalPaidView(((Transaction) transaction).getTransactionStatus());

            setupPayments(true);

        } catch (PMBPaymentDetailsView$IOException e) { }
    }
}
