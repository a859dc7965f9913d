/*
 * Builds the repayment details for health-care transactions. It shows the claim's total approved
 * amount as the reimbursed total and adds one inflated row per repayment to the repayments
 * container. It then hands the transaction status to the shared receipt, total-paid and payment
 * helpers. Every amount uses the shared currency format, and each block gets a spoken content
 * description pairing its label with the formatted text. When the repayment list is null, both the
 * total and the repayments sections are hidden.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.format.AccessibilityText;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimdetails.Repayment;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.StringRes;
import com.elrifen.ezreceipts.ui.util.BaseConstants;

import java.text.NumberFormat;

public class HcRepaymentDetailsView extends ClaimDetailsView {

    public HcRepaymentDetailsView(Context context, ViewGroup header, BaseTransaction aClaim) {
        super(context, header, aClaim);
    }

    @Override
    public void fillSubclassFields() {

        if (((Transaction) transaction).isBenefitTypeIdHC()) {

            inflateContent(ViewIds.hcRepaymentDetails);
            AccessibilityText.apply(findViewById(ResourceIds.totalReimbursedTitle));

            TextView totalReimbursed = (TextView) findViewById(ResourceIds.totalReimbursedAmount);
            NumberFormat format = BaseConstants.currencyFormat;
            // The approved total is formatted once and reused for both the visible text and the
            // content description, so the two always match.
            String reimbursedText = format.format(claimDetails.getTotalAmountApproved());
            AccessibilityText.apply(totalReimbursed);
            totalReimbursed.setText(reimbursedText);

            View total = findViewById(ResourceIds.totalReimbursedContainer);

            // Screen readers announce the container as the total-reimbursed label, a single space,
            // and the same formatted amount shown on screen.
            StringBuilder totalDescriptionBuilder = new StringBuilder();
            totalDescriptionBuilder.append(getContext().getString(StringRes.totalReimbursed))
                    .append(" ").append(reimbursedText);
            total.setContentDescription(totalDescriptionBuilder.toString());

            if (claimDetails.getRepayments() != null) {

                ViewGroup repaymentsDetails = (ViewGroup) findViewById(ResourceIds.repaymentsContainer);

                for (Repayment repayment : claimDetails.getRepayments()) {

                    // Each row is inflated without a parent and only attached by addView at the
                    // end of the iteration, so rows appear in the order of the repayment list.
                    ViewGroup repaymentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(ViewIds.repaymentItem, null);

                    TextView type = (TextView) repaymentView.findViewById(ResourceIds.repaymentType);
                    String repaymentType = repayment.getType();
                    // The type is shown upper-cased, but the content description below uses it
                    // exactly as received.
                    type.setText(repaymentType.toUpperCase());
                    AccessibilityText.apply(type);

                    TextView repaymentAmount = (TextView) repaymentView.findViewById(ResourceIds.repaymentAmount);
                    String amount = BaseConstants.currencyFormat.format(repayment.getAmount());
                    repaymentAmount.setText(amount);
                    AccessibilityText.apply(repaymentAmount);

                    View repaymentDescription = repaymentView.findViewById(ResourceIds.repaymentDescription);
                    StringBuilder repaymentDescriptionBuilder = new StringBuilder();
                    repaymentDescriptionBuilder.append(repaymentType)
                            .append(" ").append(amount);
                    repaymentDescription.setContentDescription(repaymentDescriptionBuilder.toString());

                    repaymentsDetails.addView(repaymentView);
                }
            } else {
                // Without a repayment list the reimbursed total is hidden as well, even though its
                // text and description were already filled above.
                findViewById(ResourceIds.totalReimbursedContainer).setVisibility(View.GONE);
                findViewById(ResourceIds.repaymentsContainer).setVisibility(View.GONE);
            }
            // These helpers run for every health-care transaction, whether or not repayments were
            // present.
            String status = ((Transaction) transaction).getTransactionStatus();
            setupNeedReceipt(status);
            setupTotalPaidView(status);
            setupPayments(false);
        }

    }

}
