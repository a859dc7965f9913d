/*
 * Fills receipt details for health-care transactions, picking one of three layouts in priority
 * order: denied, claim status 725 or 727, then card receipt approved. Denied and approved card
 * receipts share the same service date and amount setup, and only denied claims also get their
 * denials. The status layout shows the receipt type and dates instead. fillSubclassFields stores
 * the cast transaction in claimTransaction before any helper runs, and setupReceiptDates depends
 * on that order.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import app.format.DateFormatter;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.StringRes;

public class ReceiptDetailsView extends ClaimDetailsView {

    /**
     * Set at the start of fillSubclassFields and null until then.
     */
    private Transaction claimTransaction;

    public ReceiptDetailsView(Context context, ViewGroup header, BaseTransaction aTransaction) {
        super(context, header, aTransaction);
    }

    private void setupReceiptDates() {

        // service type
        TextView serviceType = (TextView) findViewById(ResourceIds.serviceTypeValue);
        serviceType.setText(claimDetails.getReceiptType());

        String receiptDate = "";
        // A missing received date shows the not-available string instead of an empty field.
        if (TextUtils.isEmpty(claimDetails.getReceiptReceivedDate())) {
            receiptDate = getContext().getString(StringRes.notAvailable);
        } else {
            receiptDate = DateFormatter.reformat(claimDetails.getReceiptReceivedDate(), "MM/dd/yyyy", "d MMM yyyy");
        }

        TextView receipt = (TextView) findViewById(ResourceIds.receiptDateValue);
        receipt.setText(receiptDate);

        String cardTransDate = "";

        // Under this layout, a transaction matching the 725 check shows not available even when a
        // card date exists, as does one with no card date.
        if (!claimTransaction.isWithClaimStatusId725()
                && !TextUtils.isEmpty(claimDetails.getCardTransactionDate())) {

            cardTransDate = DateFormatter.reformat(claimDetails.getCardTransactionDate(), "MM/dd/yyyy", "d MMM yyyy");
        } else {
            cardTransDate = getContext().getString(StringRes.notAvailable);
        }

        TextView cardTrans = (TextView) findViewById(ResourceIds.cardTransactionDateValue);
        cardTrans.setText(cardTransDate);

    }

    /**
     * Shared by the denied and card-receipt-approved layouts. It calls the parent's service date,
     * claim amount, amount approved and amount not eligible helpers in that order.
     */
    private void setupDeniedState() {

        // service date
        setupServiceDate();

        // claim amount
        setupClaimAmount();

        // amount approved
        setupAmountApproved();

        // amount not eligible
        setupAmountNotEligible();
    }

    @Override
    public void fillSubclassFields() {

        claimTransaction = (Transaction) this.transaction;

        if (claimTransaction.isBenefitTypeIdHC()) {

            // The branches are checked in order, so a denied transaction takes the denied layout
            // even if it also matches a later check. One matching none of them gets no content.
            if (claimTransaction.isTransactionStatusClaimDenied()) {

                inflateContent(ViewIds.receiptDeniedDetails);

                setupDeniedState();
                setupDenials();
            } else
            if (claimTransaction.isWithClaimStatusId725or727()) {

                inflateContent(ViewIds.receiptClaimStatusDetails);

                setupReceiptDates();

            } else
            if (claimTransaction.isTransactionCardReceiptApproved()) {

                inflateContent(ViewIds.cardReceiptApprovedDetails);

                setupDeniedState();

            }
        }

    }

}
