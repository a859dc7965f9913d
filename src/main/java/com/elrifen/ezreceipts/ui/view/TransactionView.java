/*
 * Binds one row of a transaction list, which is either a claim, a reimbursement-request (HMR)
 * transaction or an account activity entry, into an inflated layout of text views, a date column,
 * a vertical line and an action icon. The constructors inflate the layout and cache the child
 * views, and then either bind (for BaseTransaction) or setup (for ActivityEntity) fills them. Both
 * entry points first reset the shared paddings, margins and column widths, then set the date
 * column, the texts and the icons. They finish by rebuilding the card's accessibility description
 * from the texts now on screen. Because the same instance can be bound again, each entry point
 * sets layout state explicitly rather than relying on what the XML defined.
 */
package com.elrifen.ezreceipts.ui.view;

import app.format.BorderSpan;
import app.format.DateFormatter;
import app.format.UiHelper;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.d_entity.bean.ActivityEntity;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.LocalHmrTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.AnimIds2;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.DimenIds;
import com.elrifen.ezreceipts.DrawableIds;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.ui.util.BaseConstants;
import com.elrifen.framework.android.comm.http.MissingTransactionBenefitTypeIdException;

import java.text.ParseException;

import logging.LoggerFactory;

import logging.Logger;

/**
 * A LinearLayout that holds the inflated view_transaction layout as its children, so all lookups
 * below go through this view's own findViewById.
 */
public class TransactionView extends LinearLayout {

  private MaterialTextView titleView;
  private MaterialTextView processedDateView;
  private MaterialTextView amountView;
  private MaterialTextView descriptionView;
  private MaterialTextView statusView;
  private MaterialTextView statusTextView;
  private LinearLayout processedDateLayout;
  private ImageView icon;
  private VerticalLine verticalLine;
  private final Logger logger = LoggerFactory.getInstance().getLogger(this.getClass());
  private CheckBox checkBox;

  /**
   * Inflation must come before initViews, because initViews looks up children that exist only
   * after view_transaction is attached to this view.
   */
  public TransactionView(final Context context) {
    super(context);
    View.inflate(getContext(), ViewIds.view_transaction, this);
    initViews();
  }

  public TransactionView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    View.inflate(context, ViewIds.view_transaction, this);
    initViews();
  }

  /**
   * Joins status and payment status into one text and marks part of it with a rounded BorderSpan.
   * For example, status "Claim Denied" with payment "Paid" gives "Claim Denied / Paid", and the
   * span covers indices 0 to 12, which is "Claim Denied". Null parts count as empty strings.
   */
  private SpannableString buildStatusSpan(String transactionStatus, final String transactionPaymentStatus) {
      String NEED_RECEIPT_STATUS = "Need Receipt";
      // The " / " separator is added only when both parts are non-empty, so a lone status or a
      // lone payment status shows without a dangling slash.
      final String statusSeparator = (!TextUtils.isEmpty(transactionStatus) && !TextUtils.isEmpty(transactionPaymentStatus)) ? " / " : "";
      CharSequence textStatus = (transactionStatus != null ? transactionStatus : "") + statusSeparator + (transactionPaymentStatus != null ? transactionPaymentStatus : "");
      final SpannableString spannableStatus;
      if (Integer.parseInt("0") != 0) {
          spannableStatus = null;
      } else {
          spannableStatus = new SpannableString(textStatus);
      }
      // Only the status part can be highlighted. When the payment status is the only non-empty
      // part, no span is added.
      if (!TextUtils.isEmpty(transactionStatus)) {
          int needReceiptIndex = transactionStatus.indexOf("Need Receipt");
          // A denied status is highlighted as a whole, otherwise only the "Need Receipt" part
          if (needReceiptIndex == -1 && transactionStatus.contains("Denied")) {
              needReceiptIndex = 0;
          } else {
              // From here on, the span length is taken from the "Need Receipt" literal. So for
              // "Need Receipt - Pending" the span covers only the 12 characters starting at the
              // match.
              transactionStatus = NEED_RECEIPT_STATUS;
          }
          if (needReceiptIndex != -1) {
              // The theme attributes resolve to color resource ids, which are then turned into
              // color ints. The same TypedValue is reused, so textColor has to be read before the
              // second resolveAttribute overwrites it.
              final TypedValue typedValue = new TypedValue();
              this.getContext().getTheme().resolveAttribute(AnimIds2.statusTextColor, typedValue, true);
              int textColor = ContextCompat.getColor(this.getContext(), typedValue.resourceId);
              this.getContext().getTheme().resolveAttribute(AnimIds2.statusBorderColor, typedValue, true);
              int borderColor = ContextCompat.getColor(this.getContext(), typedValue.resourceId);
              // The end index is the start plus the highlighted length, so a match found at index
              // 6 with length 12 spans indices 6 to 18 of the joined text.
              spannableStatus.setSpan(
                      new BorderSpan(borderColor, textColor,
                              this.getResources().getDimension(DimenIds.small_padding),
                              this.getResources().getDimension(DimenIds.status_span_corner_radius),
                              this.getResources().getDimension(DimenIds.status_span_stroke_width)),
                      needReceiptIndex,
                      transactionStatus.length() + needReceiptIndex, 0);
          }
      }
      return spannableStatus;
  }

  /**
   * Caches the child views once per instance so that bind and setup do not repeat lookups. The
   * casts assume the layout uses these widget types for these ids.
   */
  private void initViews() {
    descriptionView = (MaterialTextView) findViewById(ResourceIds.description_text);
    titleView = (MaterialTextView) findViewById(ResourceIds.title_text);
    verticalLine = (VerticalLine) findViewById(ResourceIds.vertical_line);
    icon = (ImageView) findViewById(ResourceIds.action_icon);
    statusTextView = (MaterialTextView) findViewById(ResourceIds.status_text);
    processedDateLayout = (LinearLayout) findViewById(ResourceIds.processed_date_layout);
    statusView = (MaterialTextView) findViewById(ResourceIds.processed_date_label);
    processedDateView = (MaterialTextView) findViewById(ResourceIds.processed_date_text);
    amountView = (MaterialTextView) findViewById(ResourceIds.amount_text);
    checkBox = (CheckBox) findViewById(ResourceIds.check_box);
  }

  /**
   * Builds the card's screen-reader text from whatever the child views currently show, in the
   * order month day year; description; title; status; label; processed date; amount. It has to run
   * after every setText, or it would read the previous binding's values. When the flag is set, the
   * limited-support-currency string and ", " come first.
   */
  private void updateContentDescription(final boolean isLimitedSupportCurrency) {
    final View card = this.findViewById(ResourceIds.transaction_card);
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(isLimitedSupportCurrency ? (this.getResources().getString(ResourceIds2.limited_support_currency) + ", ") : "");
    final MaterialTextView monthTextView = this.findViewById(ResourceIds.month_text);
    stringBuilder.append(monthTextView.getText());
    stringBuilder.append(" ");
    final MaterialTextView dayTextView = this.findViewById(ResourceIds.day_text);
    stringBuilder.append(dayTextView.getText());
    stringBuilder.append(" ");
    final MaterialTextView yearTextView = this.findViewById(ResourceIds.year_text);
    stringBuilder.append(yearTextView.getText());
    stringBuilder.append("; ");
    stringBuilder.append(this.descriptionView.getText());
    stringBuilder.append("; ");
    stringBuilder.append(this.titleView.getText());
    stringBuilder.append("; ");
    stringBuilder.append(this.statusTextView.getText());
    stringBuilder.append("; ");
    stringBuilder.append(this.statusView.getText());
    stringBuilder.append("; ");
    stringBuilder.append(this.processedDateView.getText());
    stringBuilder.append("; ");
    stringBuilder.append(this.amountView.getText());
    card.setContentDescription(stringBuilder.toString());
  }

  /**
   * Fills the month, day and year column from dateString parsed with dateFormat. When the date is
   * empty, it hides the date column and the vertical line, and moves the title and description to
   * the parent's left edge.
   */
  private void bindDate(final String dateString, final String dateFormat) {
        // Set the content margin dynamically
        final RelativeLayout.LayoutParams instance = new RelativeLayout.LayoutParams(-1, -2);
        // The title gets its own params, aligned to the bottom of date_layout with a fixed left
        // margin. The description gets the unaligned params held in instance.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(8, ResourceIds.date_layout);
        layoutParams.leftMargin = ((int) this.getContext().getResources().getDimension(DimenIds.title_left_margin));
        if (TextUtils.isEmpty(dateString)) {
            // INVISIBLE rather than GONE, so the hidden date column and vertical line still take
            // up their space in the layout.
            this.verticalLine.setVisibility(4);
            this.findViewById(ResourceIds.date_layout).setVisibility(4);
            instance.addRule(9);
            layoutParams.addRule(9);
        } else {
            this.findViewById(ResourceIds.date_layout).setVisibility(0);
            this.verticalLine.setVisibility(0);
            // Anchoring to the vertical line places the title and description to its right, next
            // to the date column.
            instance.addRule(1, ResourceIds.vertical_line);
            layoutParams.addRule(1, ResourceIds.vertical_line);
            layoutParams.addRule(3, 0);
            try {
                final WWDate date = WWDate.fromDateFormat(dateString, dateFormat);
                final MaterialTextView monthTextView = this.findViewById(ResourceIds.month_text);
                // The month is shown as its upper-cased three-letter abbreviation from the "MMM"
                // pattern.
                monthTextView.setText(date.toFormattedDate("MMM").toUpperCase());
                final MaterialTextView daysTextView = this.findViewById(ResourceIds.day_text);
                daysTextView.setText(Integer.toString(date.getDay()));
                ((MaterialTextView) this.findViewById(ResourceIds.year_text)).setText(Integer.toString(date.getYear()));
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // New params replace the old ones on each call, so rules added by an earlier binding do
        // not pile up.
        this.titleView.setLayoutParams(layoutParams);
        this.findViewById(ResourceIds.description_text).setLayoutParams(instance);
    }

    /**
     * Resets the date column padding, the vertical line margins and both column widths to their
     * defaults. setup shrinks the line's bottom margin to zero, so calling this first on every
     * bind or setup restores the bottom spacing on a reused view.
     */
    private void applyDefaultLayout() {
        final View view = this.findViewById(ResourceIds.date_layout);
        final int top = (int) this.getResources().getDimension(DimenIds.drawable_padding);
        final int right = (int) this.getResources().getDimension(DimenIds.medium_spacing);
        view.setPadding(0, top, right, (int) this.getResources().getDimension(DimenIds.bottom_spacing));
        final RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) verticalLine.getLayoutParams();
        lineParams.setMargins(0, (int) getResources().getDimension(DimenIds.line_top_margin),
                (int) getResources().getDimension(DimenIds.medium_spacing),
                (int) getResources().getDimension(DimenIds.bottom_spacing));
        verticalLine.setLayoutParams(lineParams);
        final LinearLayout leadingColumn = (LinearLayout) findViewById(ResourceIds.leading_column);
        final LinearLayout.LayoutParams leadingParams = (LinearLayout.LayoutParams) leadingColumn.getLayoutParams();
        leadingParams.width = (int) this.getResources().getDimension(DimenIds.column_width);
        leadingColumn.setLayoutParams(leadingParams);
        final LinearLayout trailingColumn = (LinearLayout) findViewById(ResourceIds.trailing_column);
        final LinearLayout.LayoutParams trailingParams = (LinearLayout.LayoutParams) trailingColumn.getLayoutParams();
        trailingParams.width = (int) this.getResources().getDimension(DimenIds.column_width);
        trailingColumn.setLayoutParams(trailingParams);
    }

  /**
   * For HMR rows, the default program icon goes on the description view. For other rows, the icon
   * goes on the title and comes from the ProgramType that matches the benefit type id. A zero id
   * or an id with no match falls back to the default icon.
   */
  private void setTypeIcon(final long benefitTypeId, final boolean isHmr) {
      int n = DrawableIds.ic_default_program;
      if (isHmr) {
          this.descriptionView.setCompoundDrawablesWithIntrinsicBounds(n, 0, 0, 0);
          this.descriptionView.setCompoundDrawablePadding((int) this.getResources().getDimension(DimenIds.drawable_padding));
      } else {
          final ProgramType type = ProgramType.fromBenefitTypeId(benefitTypeId);
          if (benefitTypeId != 0L && type != null) {
              n = type.getIconResourceId();
          }
          this.titleView.setCompoundDrawablesWithIntrinsicBounds(n, 0, 0, 0);
          this.titleView.setCompoundDrawablePadding((int) this.getResources().getDimension(DimenIds.drawable_padding));
      }
  }

  /**
   * Hides the processed-date row (GONE, so it takes no space) when the date is empty. Otherwise it
   * converts the text from MM/dd/yyyy to the d MMM yyyy pattern.
   */
  private void setProcessedDateValue(final String processedDate) {
    final LinearLayout processedDateLayout = this.processedDateLayout;
    int visibility = 8;
    processedDateLayout.setVisibility(TextUtils.isEmpty(processedDate) ? visibility : 0);
    this.processedDateView.setText(DateFormatter.reformat(processedDate, "MM/dd/yyyy", "d MMM yyyy"));
  }

  /**
   * Main binding entry. It resets the layout, tags the view, fills the fields by transaction kind,
   * applies the selectable state and rebuilds the accessibility text last, so that it matches what
   * is shown.
   */
  public void bind(final BaseTransaction transaction, final boolean isLimitedSupportCurrency) {
        this.applyDefaultLayout();
        // Keeps the bound transaction on the view under transaction_tag, so it can be read back
        // from the view itself.
        setTag(ResourceIds.transaction_tag, transaction);
        if (transaction instanceof HmrTransaction) {
            this.setTypeIcon(0L, true);
            this.titleView.setPadding((int) this.getResources().getDimension(DimenIds.small_padding), 0, 0,
                    (int) this.getResources().getDimension(DimenIds.small_padding));
            final HmrTransaction hmrTransaction = (HmrTransaction) transaction;
            this.titleView.setText(hmrTransaction.getDescription().trim());
            // For a local HMR transaction, the processed-date row stays visible to show the
            // local-claim label, but the date value inside it is hidden.
            if (transaction instanceof LocalHmrTransaction) {
                this.processedDateLayout.setVisibility(0);
                this.statusView.setText(this.getResources().getString(ResourceIds2.local_claim_label));
                this.processedDateView.setVisibility(8);
            } else {
                this.statusView.setText(this.getResources().getString(ResourceIds2.received_date_label));
                this.processedDateView.setVisibility(0);
                this.setProcessedDateValue(hmrTransaction.getReceivedDate());
            }
            this.bindDate(hmrTransaction.getSubmissionDate(), "MM/dd/yyyy");
            this.descriptionView.setSingleLine(false);
            this.descriptionView.setEllipsize(null);
            // The description says submitted only when the submission date is non-null and
            // non-empty. The same date drives bindDate just above.
            this.descriptionView.setText(this.getResources().getString(hmrTransaction.getSubmissionDate() != null && !hmrTransaction.getSubmissionDate().isEmpty() ? ResourceIds2.submitted_text : ResourceIds2.not_submitted_text));
            this.statusTextView.setVisibility(8);
            this.amountView.setVisibility(8);
        } else {
            // Any BaseTransaction that is not an HmrTransaction must be a Transaction here, or the
            // cast throws ClassCastException.
            final Transaction claimTransaction = (Transaction) transaction;
            if (claimTransaction.getBenefitTypeId() == 0L) {
                // A zero benefit type id is only logged. Binding carries on, and setTypeIcon shows
                // the default icon.
                this.logger.logException(new MissingTransactionBenefitTypeIdException(), true);
            }
            this.setTypeIcon(claimTransaction.getBenefitTypeId(), false);
            this.titleView.setText(transaction.getTransactionDescription().toUpperCase());
            this.statusView.setText(this.getResources().getString(ResourceIds2.processed_label));
            this.setProcessedDateValue(transaction.getProcessedDate());
            this.bindDate(claimTransaction.getTransactionServiceDate(), "MM/dd/yyyy");
            this.amountView.setText(BaseConstants.CURRENCY_FORMAT.format(claimTransaction.getTransactionAmount()));
            // The service description may carry HTML markup. Flag 0 is legacy parsing mode.
            this.descriptionView.setText(HtmlCompat.fromHtml(claimTransaction.getTransactionServiceDescription(), 0));
            // Nulls are turned into empty strings so that the emptiness check and buildStatusSpan
            // see consistent input.
            final String transactionStatus = claimTransaction.getTransactionStatus() != null ? claimTransaction.getTransactionStatus() : "";
            String str = "";
            if (claimTransaction.getTransactionPaymentStatus() != null) {
                str = claimTransaction.getTransactionPaymentStatus();
            }
            // When both status strings are empty, the status view is left as it was and is not
            // touched.
            if (!TextUtils.isEmpty(transactionStatus) || !TextUtils.isEmpty(str)) {
                this.statusTextView.setVisibility(0);
                this.statusTextView.setText(this.buildStatusSpan(transactionStatus, str));
            }
        }
        // The action icon is shown and the card enabled only when the currency flag and the
        // selectable check are both true. Otherwise the icon is INVISIBLE, keeping its space, and
        // the card is disabled.
        final boolean selectable = UiHelper.isSelectable(transaction);
        this.icon.setVisibility(isLimitedSupportCurrency && selectable ? 0 : 4);
        final View card = this.findViewById(ResourceIds.transaction_card);
        card.setEnabled(isLimitedSupportCurrency && selectable);
        this.updateContentDescription(isLimitedSupportCurrency);
    }

  /**
   * Returns a shorter spoken label of month, day, year, description and a fixed suffix, separated
   * by spaces. It reads the texts from the last bind or setup, so it is only meaningful after one
   * of them.
   */
  public String getShortContentDescription() {
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(((MaterialTextView) this.findViewById(ResourceIds.month_text)).getText());
    stringBuilder.append(" ");
    stringBuilder.append(((MaterialTextView) this.findViewById(ResourceIds.day_text)).getText());
    stringBuilder.append(" ");
    stringBuilder.append(((MaterialTextView) this.findViewById(ResourceIds.year_text)).getText());
    stringBuilder.append(" ");
    stringBuilder.append(this.descriptionView.getText());
    stringBuilder.append(" ");
    return stringBuilder.append(this.getContext().getString(ResourceIds2.short_description_suffix)).toString();
  }

    /**
     * Binds an account activity entry. It uses the start date for the date column and gives the
     * vertical line a zero bottom margin, unlike applyDefaultLayout. It leaves the card disabled
     * and builds the accessibility text without the limited-currency prefix.
     */
    public void setup(final ActivityEntity accountStatement) {
        this.applyDefaultLayout();
        this.bindDate(accountStatement.getStartDate(), "MM/dd/yyyy");
        this.descriptionView.setText(accountStatement.getDescription());
        this.titleView.setText(accountStatement.getTransactionDescription().toUpperCase());
        this.titleView.setPadding((int) this.getResources().getDimension(DimenIds.medium_spacing), 0, 0, 0);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) verticalLine.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(DimenIds.line_top_margin), (int) getResources().getDimension(DimenIds.medium_spacing), 0);
        verticalLine.setLayoutParams(params);
        statusView.setText(getResources().getString(ResourceIds2.processed_label));
        setProcessedDateValue(accountStatement.getProcessedDate());
        String amount = BaseConstants.CURRENCY_FORMAT.format(accountStatement.getAmount());
        // Positive amounts are shown with an explicit plus sign
        if (accountStatement.getAmount() > 0.0) {
            // A formatted amount X becomes "+ X". Zero and negative amounts keep the formatter's
            // own output.
            amount = new StringBuilder().append("+ ").append(amount).toString();
        }
        this.amountView.setText(amount);
        // Activity rows are never actionable, so the card is disabled whatever its earlier state
        // on a reused view.
        findViewById(ResourceIds.transaction_card).setEnabled(false);
        updateContentDescription(false);
    }
  }
