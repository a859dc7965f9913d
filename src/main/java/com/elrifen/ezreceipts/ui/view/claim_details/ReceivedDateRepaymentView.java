/*
 * Shows a received date and a repayment amount in a claim-details panel, but only for transactions
 * whose HC or DC benefit type check passes; any other transaction leaves the panel content
 * untouched. For those, it inflates the row layout and writes the reformatted date and the
 * formatted amount into their text views. It gives each row a spoken description made of a label
 * string plus the shown value, then runs the inherited setup for the approved and not-eligible
 * amounts.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.format.AccessibilityText;
import app.format.DateFormatter;

import com.elrifen.ezreceipts.IdRes;
import com.elrifen.ezreceipts.StringRes;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimdetails.ClaimDetails;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.ui.util.BaseConstants;

import java.text.NumberFormat;

public class ReceivedDateRepaymentView extends ClaimDetailsView {

  public ReceivedDateRepaymentView(Context context, ViewGroup parentView, BaseTransaction trans) {
    super(context, parentView, trans);
  }

  @Override
  public void fillSubclassFields() {
    // The cast assumes the inherited transaction is a Transaction; any other BaseTransaction
    // subtype fails here with ClassCastException.
    Transaction trans = (Transaction) transaction;
    if (trans.isBenefitTypeIdHC() || trans.isBenefitTypeIdDC()) {
      // Inflating must happen first, because every findViewById below looks up views that only
      // this layout provides.
      inflateContent(ViewIds.claimDetailsReceivedRepayment);


      AccessibilityText.enable(findViewById(IdRes.receivedDateLabel));


      TextView receivedTV = (TextView) findViewById(IdRes.receivedDateValue);

      ClaimDetails d = claimDetails;
      String date = d.getReceivedDate();
      // Rewrites a zero-padded month/day with a four-digit year into an unpadded month/day with a
      // two-digit year, so the shown text is shorter than the stored value.
      date = DateFormatter.convert(date, "MM/dd/yyyy", "M/d/yy");
      receivedTV.setText(date);
      AccessibilityText.enable(receivedTV);



      View repaymentRow = this.findViewById(IdRes.receivedDateRow);
      StringBuilder desc = new StringBuilder();
      // The row description joins the label text and the same reformatted date with one space, so
      // a screen reader announces the row as a single phrase.
      desc.append(this.getResources().getString(StringRes.receivedDate)).append(" ").append(date);
      repaymentRow.setContentDescription(desc.toString());

      AccessibilityText.enable(this.findViewById(IdRes.repaymentLabel));



      View repaymentTV = findViewById(IdRes.repaymentValue);
      TextView repaymentTextView = (TextView) repaymentTV;
      NumberFormat nf = BaseConstants.amountFormat;
      // The amount is formatted once and the same text is used for both the visible value and the
      // row description below, so the two always match.
      String text = nf.format(claimDetails.getRepaymentAmount());
      repaymentTextView.setText(text);
      AccessibilityText.enable(repaymentTextView);



      // The row variable is reused for the repayment row; from here on it no longer refers to the
      // date row.
      repaymentRow = this.findViewById(IdRes.repaymentRow);
      desc = new StringBuilder();
      desc.append(this.getResources().getString(StringRes.repaymentAmount)).append(" ").
          append(text);
      repaymentRow.setContentDescription(desc.toString());


      // These inherited steps run only inside the benefit type branch, so other transactions never
      // get the approved and not-eligible amounts set up here.
      setupAmountApproved();
      setupAmountNotEligible();
    }
  }
}
