/*
 * Fills the provider status row for HC or DC transactions. A denied claim gets the denied layout
 * plus setupDenials, and any other status gets the plain provider layout. Both paths pass the
 * status to setupValues and add provider details. For these types, the extra status row and
 * section are always hidden.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

public class ProviderRow extends ClaimDetailsView {

    public ProviderRow(Context context, ViewGroup parent, BaseTransaction transaction) {
        super(context, parent, transaction);
    }

    @Override
    public void fillSubclassFields() {
        Transaction transactionStatus = (Transaction) transaction;

        if (transactionStatus.isBenefitTypeIdHC() || transactionStatus.isBenefitTypeIdDC()) {

            if (transactionStatus.isTransactionStatusClaimDenied()) {
                inflateContent(ViewIds.providerStatusDeniedView);
                setupValues(transactionStatus.getTransactionStatus());
                setupDenials();
            } else {
                inflateContent(ViewIds.providerStatusView);
                setupValues(transactionStatus.getTransactionStatus());
            }

            setupProviderDetails(transactionStatus);
            // Both hides come after setupProviderDetails and apply to the layout from either
            // branch.
            findViewById(ResourceIds.statusExtraRow).setVisibility(View.GONE);

            findViewById(ResourceIds.statusExtraSection).setVisibility(View.GONE);
        }
    }
}
