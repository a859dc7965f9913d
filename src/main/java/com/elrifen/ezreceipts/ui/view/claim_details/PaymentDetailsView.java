/*
 * Fills the payment details layout from claimDetails. Each optional row is made visible and filled
 * only when its value is present, otherwise it stays as the layout defines it. The payment and
 * commuter lists are each reduced to single values before display, and dates are converted from
 * MM/dd/yyyy to d MMM yyyy. The amount also gets a spoken description. The shared claim amount and
 * provider name helpers run last, and the overridden claim amount helper below retitles that
 * section for payments.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.format.AccessibilityText;
import app.format.DateFormatter;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimdetails.CommuterShfPayment;
import com.elrifen.ezreceipts.bean.xml.claimdetails.Payment;
import com.elrifen.ezreceipts.StringRes;
import com.elrifen.ezreceipts.ui.util.BaseConstants;

import java.text.NumberFormat;
import java.util.ArrayList;

public class PaymentDetailsView extends ClaimDetailsView {

    public PaymentDetailsView(Context context, ViewGroup header, BaseTransaction aTransaction) {
        super(context, header, aTransaction);
    }

    @Override
    protected void fillSubclassFields() {

        inflateContent(ViewIds.paymentDetails);

        if (!TextUtils.isEmpty(claimDetails.getBenefit())) {
            findViewById(ResourceIds.benefitContainer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ResourceIds.benefitValue)).setText(claimDetails.getBenefit());
        }

        if (!TextUtils.isEmpty(claimDetails.getFormType())) {
            findViewById(ResourceIds.formTypeContainer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ResourceIds.formTypeValue)).setText(claimDetails.getFormType());
        }

        if (!TextUtils.isEmpty(claimDetails.getBenefitMonth())) {
            findViewById(ResourceIds.benefitMonthContainer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ResourceIds.benefitMonthValue)).setText(claimDetails.getBenefitMonth());
        }

        ArrayList<Payment> payments = claimDetails.getPayments();
        ArrayList<CommuterShfPayment> commuterShfPayments = claimDetails.getCommuterShfPayments();

        // An empty string and -1 mark values that were not found, so the checks further down can
        // skip their rows.
        String checkDate = "";
        String checkNumber = "";
        double totalAmount = -1;

        if (!payments.isEmpty()) {

            totalAmount = 0;

            // Each iteration replaces the total rather than adding to it, so the value kept is the
            // last payment's amount; for payments of 10 and 25 the shown amount is 25.
            for (Payment payment : payments) {
                totalAmount = payment.getAmount();
            }
        }

        if (!commuterShfPayments.isEmpty()) {

            // Likewise only the last commuter payment's check date and check number survive the
            // loop.
            for (CommuterShfPayment payment : commuterShfPayments) {
                checkDate = payment.getCheckDate();
                checkNumber = payment.getCheckNumber();
            }
        }

        if (!TextUtils.isEmpty(checkDate)) {

            findViewById(ResourceIds.checkDateContainer).setVisibility(View.VISIBLE);

            // The date is reformatted from MM/dd/yyyy to day, abbreviated month and four-digit
            // year, the same conversion used for the received and processed dates below.
            checkDate = DateFormatter.reformat(checkDate, "MM/dd/yyyy", "d MMM yyyy");

            TextView checkDateView = (TextView) findViewById(ResourceIds.checkDateValue);
            checkDateView.setText(checkDate);
        }

        if (!TextUtils.isEmpty(checkNumber)) {
            findViewById(ResourceIds.checkNumberContainer).setVisibility(View.VISIBLE);

            TextView checkNumberView = (TextView) findViewById(ResourceIds.checkNumberValue);
            checkNumberView.setText(checkNumber);
        }

        // A value of -1 here means the payment list was empty, so the amount row is left hidden or
        // visible as the layout defines it.
        if (totalAmount != -1) {

            findViewById(ResourceIds.claimAmountContainer).setVisibility(View.VISIBLE);

            String label = getContext().getString(StringRes.paymentAmount);

            TextView claimAmount = (TextView) findViewById(ResourceIds.claimAmountValue);
            NumberFormat numberFormat = BaseConstants.currencyFormat;
            String amount = numberFormat.format(totalAmount);
            claimAmount.setText(amount);
            AccessibilityText.apply(claimAmount);

            View description = findViewById(ResourceIds.claimAmountDescription);
            StringBuilder descriptionBuilder = new StringBuilder();
            // The description reads as the payment-amount label, a space, then the formatted
            // amount, matching the visible value.
            descriptionBuilder.append(label).append(" ").append(amount);
            description.setContentDescription(descriptionBuilder.toString());
        }

        if (!TextUtils.isEmpty(claimDetails.getDateReceived())) {
            findViewById(ResourceIds.dateReceivedContainer).setVisibility(View.VISIBLE);
            String dateReceived = claimDetails.getDateReceived();
            dateReceived = DateFormatter.reformat(dateReceived, "MM/dd/yyyy", "d MMM yyyy");
            ((TextView) findViewById(ResourceIds.dateReceivedValue)).setText(dateReceived);
        }

        if (!TextUtils.isEmpty(claimDetails.getDateProcessed())) {
            findViewById(ResourceIds.dateProcessedContainer).setVisibility(View.VISIBLE);
            String dateProcessed = claimDetails.getDateProcessed();
            dateProcessed = DateFormatter.reformat(dateProcessed, "MM/dd/yyyy", "d MMM yyyy");
            ((TextView) findViewById(ResourceIds.dateProcessedValue)).setText(dateProcessed);
        }

        if (!TextUtils.isEmpty(claimDetails.getDenialReason())) {
            findViewById(ResourceIds.denialsLayout).setVisibility(View.VISIBLE);
            // Two break tags are appended and the text is parsed as HTML in legacy mode, so the
            // reason is followed by line breaks and any markup inside it is rendered rather than
            // shown literally.
            String denialReason = new StringBuilder().append(claimDetails.getDenialReason())
                    .append("<br/>").append("<br>").toString();
            ((TextView) findViewById(ResourceIds.denialReasonValue)).setText(HtmlCompat.fromHtml(denialReason, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // This runs the override below, after the payment-specific rows have been filled.
        setupClaimAmount();

        setupProviderName(claimDetails, true);
    }

    @Override
    protected void setupClaimAmount() {
        // The parent fills the claim amount section first, and the title is set afterwards so the
        // payment title replaces whatever the parent put there.
        super.setupClaimAmount();

        ((TextView) findViewById(ResourceIds.claimAmountTitle)).setText(StringRes.paymentAmountTitle);
    }

}
