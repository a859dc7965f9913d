/*
 * Fills the claim details content for health-care transactions by choosing a denied or an approved
 * layout from the transaction status and then calling the shared setup helpers of
 * ClaimDetailsView. A transaction of any other benefit type or status gets no content inflated.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

public class AutomaticHcClaimDetailsView extends ClaimDetailsView {

    public AutomaticHcClaimDetailsView(Context context, ViewGroup header, BaseTransaction transaction) {
        super(context, header, transaction);
    }

    @Override
    public void fillSubclassFields() {

        // The whole fill runs inside one try block. A failing cast or setup call ends filling at
        // that step, leaving whatever content was already inflated.
        try {
            Transaction transaction = (Transaction) this.transaction;

            if (transaction.isBenefitTypeIdHC()) {

                if (transaction.isTransactionStatusClaimDenied()) {
                    inflateContent(ViewIds.automaticHcDeniedDetails);
                    setupValues(transaction.getTransactionStatus());
                    setupDenials();
                } else
                if (transaction.isTransactionStatusClaimApproved()) {
                    inflateContent(ViewIds.automaticHcApprovedDetails);
                    setupValues(transaction.getTransactionStatus());
                    setupProviderName(claimDetails, false);
                    setupHealthPlanName(claimDetails);
                    setupHealthPlanNameClaimNumber(claimDetails);

                    // Approved claims can still carry denials, so this section is filled only when
                    // the list has entries and is hidden otherwise. The denied branch above always
                    // fills it.
                    if (claimDetails.getDenials().size() != 0) {
                        setupDenials();
                    } else {
                        findViewById(ResourceIds.denialsLayout).setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception ex) {

        }
    }
}
