/*
 * Shows where an HC claim's payment went, using the inherited claimDetails. A direct-deposit
 * status lists bank name, account type and account number. A checked status builds a mailing
 * address from whichever fields are non-empty. Other benefit types or statuses inflate nothing.
 * Both branches inflate the payment-details layout before showDetailLine looks up its views.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import app.format.AccessibilityText;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

public class PaymentDetailsRow extends ClaimDetailsView {
    public PaymentDetailsRow(Context context, ViewGroup parent, BaseTransaction transaction) {
        super(context, parent, transaction);
    }

    /**
     * Puts the text in the details view and also sets it as the whole row's content description,
     * so accessibility reads the same lines that are shown.
     */
    private void showDetailLine(String details) {
        AccessibilityText.setupAccessibility(findViewById(ResourceIds.paymentDetailsLabel));

        TextView account = (TextView) findViewById(ResourceIds.paymentDetailsText);
        account.setText(details);
        AccessibilityText.setupAccessibility(account);

        findViewById(ResourceIds.paymentDetailsRow).setContentDescription(details);
    }

    @Override
    public void fillSubclassFields() {
        Transaction transactionStatus = (Transaction) transaction;

        if (transactionStatus.isBenefitTypeIdHC()) {

            if (transactionStatus.isTransactionStatusDirectDeposit()) {
                inflateContent(ViewIds.paymentDetailsView);

                // Each part goes on its own line, and no part is checked for emptiness here,
                // unlike in the checked branch.
                StringBuilder account = new StringBuilder();
                account.append(claimDetails.getBankName());
                account.append("\n");
                account.append(claimDetails.getAccountType());
                account.append("\n");
                account.append(claimDetails.getAccountNumber());

                showDetailLine(account.toString());

            } else if (transactionStatus.isTransactionStatusChecked()) {
                inflateContent(ViewIds.paymentDetailsView);

                // Lines are added only for non-empty fields. City, state and zip share the last
                // line, so city C, state S and zip Z give "C, S Z".
                String details = "";

                if (!TextUtils.isEmpty(claimDetails.getAccountHolderName())) {
                    details = details + claimDetails.getAccountHolderName() + "\n";
                }
                if (!TextUtils.isEmpty(claimDetails.getAddressLine1())) {
                    details = details + claimDetails.getAddressLine1() + "\n";
                }
                if (!TextUtils.isEmpty(claimDetails.getAddressLine2())) {
                    details = details + claimDetails.getAddressLine2() + "\n";
                }
                if (!TextUtils.isEmpty(claimDetails.getCity())) {
                    details = details + claimDetails.getCity();
                }
                if (!TextUtils.isEmpty(claimDetails.getState())) {
                    details = details + ", " + claimDetails.getState();
                }
                if (!TextUtils.isEmpty(claimDetails.getZip())) {
                    details = details + " " + claimDetails.getZip();
                }

                // If every field was empty, the whole section is hidden instead of showing a blank
                // line.
                if (!TextUtils.isEmpty(details)) {
                    showDetailLine(details);
                } else {
                    findViewById(ResourceIds.paymentDetailsSection).setVisibility(View.GONE);

                }
            }
        }
    }
}
