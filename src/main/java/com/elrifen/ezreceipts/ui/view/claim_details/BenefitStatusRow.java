/*
 * Fills a claim-details row with benefit status, but only for DC, HC or Wellness transactions. Any
 * other benefit type leaves the row without content. A denied claim gets the denied layout plus
 * setupDenials, and any other status gets the plain status layout.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.ViewGroup;

import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

public class BenefitStatusRow extends ClaimDetailsView {
    public BenefitStatusRow(Context context, ViewGroup parent, BaseTransaction transaction) {
        super(context, parent, transaction);
    }

    @Override
    public void fillSubclassFields() {
        Transaction transactionStatus = (Transaction) transaction;

        if (transactionStatus.isBenefitTypeIdDC() || transactionStatus.isBenefitTypeIdHC() || transactionStatus.isBenefitTypeIdWellness()) {

            if (transactionStatus.isTransactionStatusClaimDenied()) {
                inflateContent(ViewIds.benefitStatusDeniedView);
                setupDenials();
            } else {
                inflateContent(ViewIds.benefitStatusView);
            }

            // Runs after inflateContent in both branches, so it fills whichever layout was chosen.
            setupValues(transactionStatus.getTransactionStatus());
        }
    }
}
