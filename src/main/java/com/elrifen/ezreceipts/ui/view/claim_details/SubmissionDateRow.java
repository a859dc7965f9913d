/*
 * Shows an HmrTransaction's submission date and, when present, its received date. Each date is
 * reformatted from MM/dd/yyyy input to d MMM yyyy display. Every label and text view gets
 * accessibility setup. Each row's content description joins a localized label with the formatted
 * date, so it is read as one phrase. A missing received date hides that row.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.ViewIds;
import app.format.AccessibilityText;
import app.format.DateFormatter;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction;

public class SubmissionDateRow extends ClaimDetailsView {
    public SubmissionDateRow(Context context, ViewGroup parent, BaseTransaction transaction) {
        super(context, parent, transaction);
    }

    @Override
    public void fillSubclassFields() {
        // Unlike the other rows, this casts to HmrTransaction, so any other transaction type
        // throws ClassCastException here.
        HmrTransaction requestDetails = (HmrTransaction) transaction;
        inflateContent(ViewIds.submissionDatesView);

        AccessibilityText.setupAccessibility(findViewById(ResourceIds.submissionDateLabel));

        TextView submissionDate = (TextView) findViewById(ResourceIds.submissionDateText);
        // In the usual pattern syntax, the input puts month before day, and the output puts an
        // unpadded day before the abbreviated month name.
        String submissionFormattedDate = DateFormatter.reformat(requestDetails.getSubmissionDate(), "MM/dd/yyyy", "d MMM yyyy");
        submissionDate.setText(submissionFormattedDate);

        AccessibilityText.setupAccessibility(submissionDate);

        StringBuilder content = new StringBuilder();
        content.append(getContext().getString(ResourceIds2.submissionDateDescription));
        content.append(" ");
        content.append(submissionFormattedDate);
        findViewById(ResourceIds.submissionDateRow).setContentDescription(content.toString());

        // A null or empty received date hides the whole received row rather than showing a blank
        // value.
        if (!TextUtils.isEmpty(requestDetails.getReceivedDate())) {
            AccessibilityText.setupAccessibility(findViewById(ResourceIds.receivedDateLabel));

            TextView received = (TextView) findViewById(ResourceIds.receivedDateText);
            String receivedDate = DateFormatter.reformat(requestDetails.getReceivedDate(), "MM/dd/yyyy", "d MMM yyyy");
            received.setText(receivedDate);
            AccessibilityText.setupAccessibility(received);

            StringBuilder contentR = new StringBuilder();
            contentR.append(getContext().getString(ResourceIds2.receivedDateDescription));
            contentR.append(" ");
            contentR.append(receivedDate);
            findViewById(ResourceIds.receivedDateRow).setContentDescription(contentR.toString());

        } else  {
            findViewById(ResourceIds.receivedDateRow).setVisibility(View.GONE);
        }
    }
}
