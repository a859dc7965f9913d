/*
 * Fills a claim-details screen from a ClaimDetails record and the BaseTransaction it belongs to,
 * then shows or hides the view-receipt, send-receipt, respond-to-claim and processing-details
 * buttons. Subclasses inflate their own layout through inflateContent and fill it in
 * fillSubclassFields, using the protected setup helpers, which all read the shared claimDetails
 * field. setupView must run after inflation, because every helper finds its rows with findViewById
 * on this view. Most helpers follow one pattern: a row is either hidden with GONE, or filled with
 * its value while its title and value are hidden from accessibility and the row gets one combined
 * spoken description.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.format.AccessibilityText;
import app.format.DateFormatter;
import app.format.UiHelper;

import com.elrifen.ezreceipts.AttrIds;
import com.elrifen.ezreceipts.LayoutIds;
import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.bean.xml.claimdetails.ClaimDetails;
import com.elrifen.ezreceipts.bean.xml.claimdetails.Denial;
import com.elrifen.ezreceipts.bean.xml.claimdetails.PayFromAccount;
import com.elrifen.ezreceipts.bean.xml.claimdetails.Payment;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.ui.util.BaseConstants;
import com.elrifen.framework.comm.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base for claim detail screens. setupView stores the details, runs the subclass fillSubclassFields, then
 * configures the action buttons from the transaction's type and status.
 */
public abstract class ClaimDetailsView extends LinearLayout {
    
    /**
     * Parent that inflateContent adds this view to.
     */
    protected ViewGroup      container;
    /**
     * Null until setupView assigns it, so no setup helper may run before setupView.
     */
    protected ClaimDetails   claimDetails;
    /**
     * Decides which button rules apply: an HmrTransaction takes the first branch of
     * setupActionButtons, and any other value is cast to Transaction there and in
     * isReceiptActionAllowed.
     */
    protected BaseTransaction transaction;
    
    /**
     * Nothing is inflated here, so the findViewById lookups in the helpers find views only after
     * inflateContent has put a layout into this view.
     */
    public ClaimDetailsView(Context context, ViewGroup container, BaseTransaction transaction) {
        super(context);
        this.container = container;
        this.transaction = transaction;
    }

    /**
     * The listener arguments are attached only to buttons that end up VISIBLE. A hidden button
     * keeps whatever listener it had before.
     */
    private void setupActionButtons(boolean canViewImage, OnClickListener viewReceiptListener, OnClickListener sendReceiptListener,
            OnClickListener responseClaimListener, OnClickListener viewProcessingDetailsForHmrListener) {
        View btnViewReceipt              = this.findViewById(ViewIds.btn_view_receipt);

        View btnSendReceipt              = this.findViewById(ViewIds.btn_send_receipt);
        View btnResponseClaim            = this.findViewById(ViewIds.btn_response_claim);
        View btnViewProcessingDetailsHmr = this.findViewById(ViewIds.btn_processing_details_layout);

        // HMR transactions only decide the view-receipt and processing-details buttons. The
        // send-receipt and respond-to-claim buttons keep their visibility from the layout in this
        // branch.
        if (transaction instanceof HmrTransaction) {
            // The receipt button shows for an active HMR, or whenever the caller passes
            // canViewImage as false, even if the HMR is not active.
            if (UiHelper.isActiveHmr((HmrTransaction)transaction) || !canViewImage) {
                btnViewReceipt.setVisibility(View.VISIBLE);
                btnViewReceipt.setOnClickListener(viewReceiptListener);
            } else {
                btnViewReceipt.setVisibility(View.GONE);
            }
            
            // The processing-details button is optional in the layout, and it shows only once the
            // HMR has a received date.
            if(null!=btnViewProcessingDetailsHmr) {
                if(TextUtils.isEmpty(((HmrTransaction)transaction).getReceivedDate())) {
                    btnViewProcessingDetailsHmr.setVisibility(View.GONE);
                } else {
                    btnViewProcessingDetailsHmr.setVisibility(View.VISIBLE);
                    btnViewProcessingDetailsHmr.setOnClickListener(viewProcessingDetailsForHmrListener);
                }
            }
        } else {
            Transaction claimTransaction = (Transaction)transaction;
            if (null != btnViewReceipt) {

                // All three must hold. For example, a claim whose status does not need a receipt,
                // whose type and benefit pass isReceiptActionAllowed, with canViewImage true,
                // still shows the button only if UiHelper.canViewImage accepts the details. With
                // canViewImage false, that last check is skipped.
                if (!claimTransaction.isTransactionStatusNeedReceipt() && isReceiptActionAllowed() && (!canViewImage || UiHelper.canViewImage(claimDetails))) {
                    btnViewReceipt.setVisibility(View.VISIBLE);
                    btnViewReceipt.setOnClickListener(viewReceiptListener);
                } else {
                    btnViewReceipt.setVisibility(View.GONE);
                }
            }

            if (null != btnSendReceipt) {
                // Send-receipt shows only while the status needs a receipt and the benefit type id
                // is exactly 5, 6 or 8. Any other id, for example 7, hides it even when a receipt
                // is needed.
                if (claimTransaction.isTransactionStatusNeedReceipt() && (claimTransaction.getBenefitTypeId() == 5L 
                        || claimTransaction.getBenefitTypeId() == 6L 
                        || claimTransaction.getBenefitTypeId() == 8L)) {
                    btnSendReceipt.setVisibility(View.VISIBLE);
                    btnSendReceipt.setOnClickListener(sendReceiptListener);
                } else {
                    btnSendReceipt.setVisibility(View.GONE);
                }
            }

            if (null != btnResponseClaim) {
                // The respond button needs both a denied claim that ClaimDetails allows a
                // submission for, and a transaction type and benefit combination that
                // isReceiptActionAllowed accepts.
                if (claimDetails.canSubmitForDeniedClaim() && isReceiptActionAllowed()) {
                    btnResponseClaim.setVisibility(View.VISIBLE);
                    btnResponseClaim.setOnClickListener(responseClaimListener);
                } else {
                    btnResponseClaim.setVisibility(View.GONE);
                }
            }
        }        

    }
    
    /**
     * True for these type and benefit pairs: health-care card receipt or card payment with HC;
     * pay-me-back with HC, DC or wellness; pay-my-provider with HC or DC; automatic health-plan
     * claim with HC; and any commuter SHF transaction whatever its benefit. It is only called from
     * the non-HMR branch of setupActionButtons, where the cast to Transaction matches the
     * instanceof check.
     */
    private boolean isReceiptActionAllowed() 
    {
      Transaction transactionValue = (Transaction)transaction;
      return (transactionValue.isTypeHealthCareCardReceipt() && transactionValue.isBenefitTypeIdHC()) 
             || (transactionValue.isTypeCardPayment() && transactionValue.isBenefitTypeIdHC())
             || (transactionValue.isTypePayMeBackClaim() && (transactionValue.isBenefitTypeIdHC() || transactionValue.isBenefitTypeIdDC() || transactionValue.isBenefitTypeIdWellness()))
             || (transactionValue.isTypePayMyProviderClaim() && (transactionValue.isBenefitTypeIdHC() || transactionValue.isBenefitTypeIdDC()))
             || (transactionValue.isTypeAutomaticHealthPlanClaim() && transactionValue.isBenefitTypeIdHC())
             || (transactionValue.isTransactionTypeCommuterShf());
    }    
    
    /**
     * A null patient hides the whole row. An empty, non-null patient still shows the row with
     * blank text.
     */
    private void setupPatientName() {
        if (null != claimDetails.getPatient()) {
            
            View textViewPatientTitle = findViewById(ViewIds.patient_title);
            // The title and value are hidden from accessibility so a screen reader announces the
            // row once, through the layout's combined description, instead of three times.
            AccessibilityText.hideFromAccessibility(textViewPatientTitle);
            
            TextView textViewPatient = (TextView) findViewById(ViewIds.text_patient_name);
            textViewPatient.setText(claimDetails.getPatient());
            AccessibilityText.hideFromAccessibility(textViewPatient);
           
            View textPatient =  this.findViewById(ViewIds.patient_layout);
             
            // The spoken text is the localized patient label, a space, then the name.
            textPatient.setContentDescription(new StringBuilder().append(this.getContext().getString(ResourceIds2.patient_label)).append(" ").append(claimDetails.getPatient()).toString());
        
        } else {
            this.findViewById(ViewIds.patient_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Skipped entirely for claims flagged as WL payroll with percentage and max limit. For those,
     * the row is hidden and no amount is formatted.
     */
    private void setupPaidBackToAccount() {
        if (!claimDetails.isWlPayrollWithPercentageAndMaxLimit()) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.paid_back_title));

            TextView textViewPaidBack = (TextView) findViewById(ViewIds.paid_back_value);
            // The same formatted string feeds both the visible text and the spoken description, so
            // both always agree.
            String paidBack = BaseConstants.CURRENCY_FORMAT.format(claimDetails.getPaidBackToAccount());
            textViewPaidBack.setText(paidBack);
            AccessibilityText.hideFromAccessibility(textViewPaidBack);

            this.findViewById(ViewIds.paid_back_layout).setContentDescription(new StringBuilder().append(getContext().getString(ResourceIds2.paid_back_label)).append(" ").append(paidBack).toString());
        } else {
            findViewById(ViewIds.paid_back_layout).setVisibility(View.GONE);
        }
    }

    private void setupPaidToAccountHolder() {
        if (!claimDetails.isWlPayrollWithPercentageAndMaxLimit()) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.paid_to_holder_title));

            // The title is chosen at run time: payroll reimbursement claims read as paid via
            // payroll, all others as paid to account holder. The chosen label is reused in the
            // content description.
            String label = getContext().getResources()
                    .getString(claimDetails.isWellPayrollReimbursementMethod() ? ResourceIds2.paid_via_payroll_label : ResourceIds2.paid_to_account_holder_label);
            ((TextView) findViewById(ViewIds.paid_to_holder_title)).setText(label);

            TextView textViewPaidToHolder = (TextView) findViewById(ViewIds.paid_to_holder_value);
            String paidToHolder = BaseConstants.CURRENCY_FORMAT.format(claimDetails.getPaidToAccountHolder());
            textViewPaidToHolder.setText(paidToHolder);
            AccessibilityText.hideFromAccessibility(textViewPaidToHolder);

            this.findViewById(ViewIds.paid_to_holder_layout).setContentDescription(new StringBuilder().append(label).append(" ").append(paidToHolder).toString());
        } else {
            findViewById(ViewIds.paid_to_holder_layout).setVisibility(View.GONE);
        }
    }

    /**
     * The row is used only by pay-my-provider claims and payments. Every other type hides it at
     * once.
     */
    private void setupPaymentDate(ClaimDetails details, Transaction claimTransaction) {
        try {
            if (!claimTransaction.isTypePayMyProviderClaim() && !claimTransaction.isTypePayMyProviderPayment()) {
                findViewById(ViewIds.payment_date_layout).setVisibility(View.GONE);
            } else {
                String paymentDate = "";
                if (!TextUtils.isEmpty(details.getPaymentDate())) {
                    // The stored date is read with the MM/dd/yyyy pattern and shown with M/d/yy,
                    // which drops leading zeros and the century.
                    paymentDate = DateFormatter.convertDateFormat(details.getPaymentDate(), "MM/dd/yyyy", "M/d/yy");
                } else if (claimTransaction.isTransactionStatusNeedReceipt()) {
                    findViewById(ViewIds.payment_date_layout).setVisibility(View.GONE);
                }

                if (!paymentDate.isEmpty()) {
                    AccessibilityText.hideFromAccessibility(findViewById(ViewIds.payment_date_title));

                    TextView textViewPaymentDate = (TextView) findViewById(ViewIds.payment_date_value);
                    textViewPaymentDate.setText(paymentDate);
                    AccessibilityText.hideFromAccessibility(textViewPaymentDate);

                    this.findViewById(ViewIds.payment_date_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.payment_date_label)).append(" ").append(paymentDate).toString());
                } else {
                    findViewById(ViewIds.payment_date_layout).setVisibility(View.GONE);
                }
            }
        } catch (BaseClaimDetailsView$ParseException e) {}
    }

    /**
     * Only a null address object hides the row. Each part is appended as returned: street 1 and
     * street 2 on their own lines, then city, a comma, state, a space and zip.
     */
    private void setupProviderAddressValue(ClaimDetails details) {
        if (details.getProviderAddress() != null) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.provider_address_title));

            TextView textViewAddress = (TextView) findViewById(ViewIds.provider_address_value);
            String address = new StringBuilder()
                    .append(details.getProviderAddress().getAddressStreet1())
                    .append("\n")
                    .append(details.getProviderAddress().getAddressStreet2())
                    .append("\n")
                    .append(details.getProviderAddress().getCity())
                    .append(", ")
                    .append(details.getProviderAddress().getState())
                    .append(" ")
                    .append(details.getProviderAddress().getZip())
                    .toString();
            textViewAddress.setText(address);
            AccessibilityText.hideFromAccessibility(textViewAddress);

            // The spoken description goes on provider_address_row, while hiding targets
            // provider_address_layout, so the two ids are separate views in the layout.
            this.findViewById(ViewIds.provider_address_row).setContentDescription(address);
        } else {
            findViewById(ViewIds.provider_address_layout).setVisibility(View.GONE);
        }
    }

    /**
     * inflate with this as root attaches the layout to this view and returns this view, which is
     * then added to container. A second call would add the same view to container again, which
     * Android rejects for a view that already has a parent, so this runs once per instance.
     */
    protected void inflateContent(int layoutId) {
        container.addView(LayoutInflater.from(getContext()).inflate(layoutId, this));
    }

    /**
     * Hook run by setupView after claimDetails is set. Implementations fill their layout, for
     * example by calling setupValues and the other protected helpers.
     */
    protected abstract void fillSubclassFields();

    /**
     * transactionType must not be null: setupNeedReceipt calls contains on it, and the paid views
     * call equalsIgnoreCase on it. The steps run in this order, and a
     * BaseClaimDetailsView$ParseException from any one stops all later steps, which leaves their
     * rows as inflated. Payments are drawn from the pay-from-account list here.
     */
    protected void setupValues(String transactionType) {
        try {
            setupPatientName();
            setupServiceDate();
            setupClaimAmount();
            setupNeedReceipt(transactionType);
            setupTotalPaidView(transactionType);
            setupNotPaidView(transactionType);
            setupPaidToAccountHolder();
            setupPaidBackToAccount();
            setupPayments(false);
        } catch (BaseClaimDetailsView$ParseException e) {}
    }

    /**
     * usePayments chooses between the payments list and the pay-from-account list. A null list
     * leaves payments_container untouched, and an empty list hides it.
     */
    protected void setupPayments(boolean usePayments) {
        ArrayList payments;
        if (usePayments) {
            payments = claimDetails.getPayments();
        } else {
            payments = claimDetails.getPayFromAccounts();
        }

        if (payments != null) {
            if (payments.size() == 0) {
                findViewById(ViewIds.payments_container).setVisibility(View.GONE);
            } else {
                for (Object item : payments) {
                    Payment payment = (Payment) item;
                    // Each row is inflated with no parent, so layout parameters from the item
                    // layout's root are dropped and the container's defaults apply once the row is
                    // added.
                    ViewGroup paymentRow = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.item_payment, null);

                    // Payroll reimbursement claims hide each payment row, and the hidden row is
                    // never added to the container. Detail rows below may still be added for the
                    // same payment.
                    if (claimDetails.isWellPayrollReimbursementMethod()) {
                        paymentRow.setVisibility(View.GONE);
                    } else {
                        TextView textViewName = (TextView) paymentRow.findViewById(ViewIds.payment_name);
                        // Names are upper-cased for display, and the upper-cased form is also what
                        // the screen reader hears.
                        String name = payment.getName().toUpperCase();
                        textViewName.setText(name);
                        AccessibilityText.hideFromAccessibility(textViewName);

                        TextView textViewAmount = (TextView) paymentRow.findViewById(ViewIds.payment_amount);
                        String amount = BaseConstants.CURRENCY_FORMAT.format(payment.getAmount());
                        textViewAmount.setText(amount);
                        AccessibilityText.hideFromAccessibility(textViewAmount);

                        paymentRow.findViewById(ViewIds.payment_row).setContentDescription(new StringBuilder().append(name).append(" ").append(amount).toString());
                        ((ViewGroup) findViewById(ViewIds.payments_container)).addView(paymentRow);
                    }

                    // As written, && binds tighter than ||, so detail rows are added when the item
                    // is a PayFromAccount and the claim's benefit type id is not 8, or whenever
                    // the WL payroll percentage/max-limit flag is set, whatever the benefit type.
                    // Either way, the item is cast to PayFromAccount to read its additional
                    // details.
                    if (payment instanceof PayFromAccount && 8L != claimDetails.getBenefitTypeID()
                            || claimDetails.isWlPayrollWithPercentageAndMaxLimit()) {
                        for (Object detail : ((PayFromAccount) payment).getAdditionalDetails()) {
                            Message message = (Message) detail;
                            ViewGroup detailRow = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.item_payment_detail, null);

                            TextView textViewTitle = (TextView) detailRow.findViewById(ViewIds.detail_title);
                            String title = message.getTitle();
                            // For benefit type 8 with the WL payroll percentage/max-limit flag,
                            // titles are normalized to put spaces around the slash, for example
                            // "MAX FOR EXPENSE TYPE" becomes "MAX FOR EXPENSE / TYPE". The equals
                            // checks on title below rely on this normalized spelling.
                            if (8L == claimDetails.getBenefitTypeID() && claimDetails.isWlPayrollWithPercentageAndMaxLimit()
                                    && !TextUtils.isEmpty(title)) {
                                title = title.replace("% FOR EXPENSE/TYPE", "% FOR EXPENSE / TYPE")
                                        .replace("MAX FOR EXPENSE TYPE", "MAX FOR EXPENSE / TYPE");
                            }
                            textViewTitle.setText(title);
                            AccessibilityText.hideFromAccessibility(textViewTitle);

                            TextView textViewValue = (TextView) detailRow.findViewById(ViewIds.detail_value);
                            String paragraph = message.getParagraph();
                            if (8L == claimDetails.getBenefitTypeID() && claimDetails.isWlPayrollWithPercentageAndMaxLimit()
                                    && !TextUtils.isEmpty(paragraph)) {
                                // A percentage value without a sign gets one appended, so a
                                // paragraph of "50" is shown as "50%".
                                if ("% FOR EXPENSE / TYPE".equals(title) && !paragraph.contains("%")) {
                                    paragraph = paragraph.concat("%");
                                }
                                // plain numeric amounts are shown as dollars with two decimals
                                if (("MAX FOR EXPENSE / TYPE".equals(title) || "PAYABLE CLAIM".equals(title)
                                        || "MAX FOR PROGRAM PERIOD".equals(title) || "PAYMENT AMOUNT".equals(title))
                                        && !paragraph.contains("$") && DateFormatter.isNumeric(paragraph)) {
                                    // Locale.US fixes the decimal point regardless of device
                                    // locale. For example, "1500" becomes "$1500.00" and "12.5"
                                    // becomes "$12.50", with no thousands separator. Paragraphs
                                    // already holding a "$", or that DateFormatter.isNumeric
                                    // rejects, are left as they are.
                                    paragraph = "$".concat(String.format(Locale.US, "%.2f", Double.parseDouble(paragraph)));
                                }
                            }
                            textViewValue.setText(paragraph);
                            AccessibilityText.hideFromAccessibility(textViewValue);

                            // The spoken description uses the adjusted title and value, so it
                            // matches what is displayed.
                            detailRow.findViewById(ViewIds.detail_row).setContentDescription(new StringBuilder().append(title).append(" ").append(paragraph).toString());
                            ((ViewGroup) findViewById(ViewIds.payments_container)).addView(detailRow);
                        }
                    }
                }
            }
        }
    }

    /**
     * No hide branch: the approved-amount row is always shown once this is called, even for a zero
     * amount.
     */
    protected void setupAmountApproved() {
        AccessibilityText.hideFromAccessibility(findViewById(ViewIds.amount_approved_title));

        TextView textViewApproved = (TextView) findViewById(ViewIds.amount_approved_value);
        String approved = BaseConstants.CURRENCY_FORMAT.format(claimDetails.getAmountApproved());
        textViewApproved.setText(approved);
        AccessibilityText.hideFromAccessibility(textViewApproved);

        this.findViewById(ViewIds.amount_approved_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.amount_approved_label)).append(" ").append(approved).toString());
    }

    /**
     * Like setupAmountApproved, this always shows its row and formats whatever amount ClaimDetails
     * returns.
     */
    protected void setupAmountNotEligible() {
        AccessibilityText.hideFromAccessibility(findViewById(ViewIds.not_eligible_title));

        TextView textViewNotEligible = (TextView) findViewById(ViewIds.not_eligible_value);
        String notEligible = BaseConstants.CURRENCY_FORMAT.format(claimDetails.getAmountNotEligible());
        textViewNotEligible.setText(notEligible);
        AccessibilityText.hideFromAccessibility(textViewNotEligible);

        this.findViewById(ViewIds.not_eligible_layout).setContentDescription(new StringBuilder().append(getContext().getString(ResourceIds2.amount_not_eligible_label)).append(" ").append(notEligible).toString());
    }

    /**
     * With no denials, the denial_reasons view keeps its layout text. Otherwise, each description
     * is joined as HTML and rendered with HtmlCompat in legacy mode.
     */
    protected void setupDenials() {
        List denials = claimDetails.getDenials();
        if (denials != null && !denials.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < denials.size(); i++) {
                builder.append(((Denial) denials.get(i)).getDenialDescription());
                // Two break tags go between entries but not after the last one, so consecutive
                // denial descriptions are separated by a blank line.
                if (i < denials.size() - 1) {
                    builder.append("<br/>");
                    builder.append("<br>");
                }
            }
            ((TextView) findViewById(ViewIds.denial_reasons))
                    .setText(HtmlCompat.fromHtml(builder.toString(), 0));
        }
    }

    /**
     * Public entry point. It must be called after the layout is inflated. The listeners are passed
     * through to setupActionButtons. If fillSubclassFields throws a
     * BaseClaimDetailsView$ParseException, the exception is swallowed and the buttons are never
     * configured.
     */
    public void setupView(ClaimDetails claimDetails, boolean canViewImage, OnClickListener viewReceiptListener,
            OnClickListener sendReceiptListener, OnClickListener responseClaimListener,
            OnClickListener viewProcessingDetailsForHmrListener) {
        try {
            // claimDetails must be assigned before fillSubclassFields, since every setup helper reads it.
            // The buttons are wired afterwards because they are looked up in this view's own
            // layout.
            this.claimDetails = claimDetails;
            fillSubclassFields();
            setupActionButtons(canViewImage, viewReceiptListener, sendReceiptListener, responseClaimListener,
                    viewProcessingDetailsForHmrListener);
        } catch (BaseClaimDetailsView$ParseException e) {}
    }

    /**
     * Prefers getClaimAmount, falls back to getAmountClaimed when that is exactly 0.0, and hides
     * the row when both are zero. For example, a claim amount of 0.0 with 42.0 claimed shows 42.0
     * formatted.
     */
    protected void setupClaimAmount() {
        double claimAmount;
        if (claimDetails.getClaimAmount() != 0.0) {
            claimAmount = claimDetails.getClaimAmount();
        } else if (claimDetails.getAmountClaimed() != 0.0) {
            claimAmount = claimDetails.getAmountClaimed();
        } else {
            claimAmount = 0.0;
        }

        if (claimAmount != 0.0) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.claim_amount_title));

            TextView textViewClaimAmount = (TextView) findViewById(ViewIds.claim_amount_value);
            String amount = BaseConstants.CURRENCY_FORMAT.format(claimAmount);
            textViewClaimAmount.setText(amount);
            AccessibilityText.hideFromAccessibility(textViewClaimAmount);

            this.findViewById(ViewIds.claim_amount_layout).setContentDescription(new StringBuilder().append(getContext().getString(ResourceIds2.claim_amount_label)).append(" ").append(amount).toString());
        } else {
            findViewById(ViewIds.claim_amount_layout).setVisibility(View.GONE);
        }
    }

    /**
     * With ignoreProviderName true, or an empty provider name, the generic provider field is used
     * instead. The row is hidden only if both are empty.
     */
    protected void setupProviderName(ClaimDetails details, boolean ignoreProviderName) {
        try {
            String providerName = "";
            if (!TextUtils.isEmpty(details.getProviderName()) && !ignoreProviderName) {
                providerName = details.getProviderName();
            } else if (!TextUtils.isEmpty(details.getProvider())) {
                providerName = details.getProvider();
            }

            if (providerName.isEmpty()) {
                findViewById(ViewIds.provider_name_layout).setVisibility(View.GONE);
            } else {
                AccessibilityText.hideFromAccessibility(findViewById(ViewIds.provider_name_title));

                TextView textViewProviderName = (TextView) findViewById(ViewIds.provider_name_value);
                textViewProviderName.setText(providerName);
                AccessibilityText.hideFromAccessibility(textViewProviderName);

                // Unlike the other rows, no space is inserted between the label and the provider
                // name in the spoken text.
                this.findViewById(ViewIds.provider_name_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.provider_name_label)).append(providerName).toString());
            }
        } catch (BaseClaimDetailsView$ParseException e) {}
    }

    /**
     * Three cases: null hides the row; an empty string shows the localized not-available text; any
     * other value is read as MM/dd/yyyy and shown as d MMM yyyy, for example a day-first form with
     * a short month name.
     */
    protected void setupServiceDate() {
        if (claimDetails.getServiceDate() == null) {
            findViewById(ViewIds.service_date_layout).setVisibility(View.GONE);
        } else if (claimDetails.getServiceDate().isEmpty()) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.service_date_title));

            TextView textViewServiceDate = (TextView) findViewById(ViewIds.service_date_value);
            String notAvailable = getContext().getString(ResourceIds2.service_date_not_available);
            textViewServiceDate.setText(notAvailable);
            AccessibilityText.hideFromAccessibility(textViewServiceDate);

            this.findViewById(ViewIds.service_date_layout).setContentDescription(new StringBuilder().append(getContext().getString(ResourceIds2.service_date_label)).append(" ").append(notAvailable).toString());
        } else {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.service_date_title));

            TextView textViewServiceDate = (TextView) findViewById(ViewIds.service_date_value);
            String serviceDate = DateFormatter.convertDateFormat(claimDetails.getServiceDate(), "MM/dd/yyyy", "d MMM yyyy");
            textViewServiceDate.setText(serviceDate);
            AccessibilityText.hideFromAccessibility(textViewServiceDate);

            this.findViewById(ViewIds.service_date_layout).setContentDescription(new StringBuilder().append(getContext().getString(ResourceIds2.service_date_label)).append(" ").append(serviceDate).toString());
        }
    }

    /**
     * The cleared date shows only when it is non-empty and either no transaction is given, the
     * status is not cleared, or the status is check. A cleared status that is also check still
     * shows it. The stored string is displayed without date conversion.
     */
    protected void setupClearedValue(Transaction claimTransaction) {
        if (claimDetails.getClearedDate() != null && !claimDetails.getClearedDate().isEmpty() && (claimTransaction == null
                || !claimTransaction.isTransactionStatusCleared() || claimTransaction.isTransactionStatusCheck())) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.cleared_date_title));

            TextView textViewClearedDate = (TextView) findViewById(ViewIds.cleared_date_value);
            String clearedDate = claimDetails.getClearedDate();
            textViewClearedDate.setText(clearedDate);
            AccessibilityText.hideFromAccessibility(textViewClearedDate);

            this.findViewById(ViewIds.cleared_date_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.cleared_date_label)).append(" ").append(clearedDate).toString());
        } else {
            findViewById(ViewIds.cleared_date_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Only null hides this row. An empty name still shows an empty row.
     */
    protected void setupHealthPlanName(ClaimDetails details) {
        if (details.getHealthPlanName() != null) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.health_plan_name_title));

            TextView textViewHealthPlan = (TextView) findViewById(ViewIds.health_plan_name_value);
            String healthPlanName = details.getHealthPlanName();
            textViewHealthPlan.setText(healthPlanName);
            AccessibilityText.hideFromAccessibility(textViewHealthPlan);

            this.findViewById(ViewIds.health_plan_name_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.health_plan_name_label)).append(" ").append(healthPlanName).toString());
        } else {
            findViewById(ViewIds.health_plan_name_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same null-only rule as setupHealthPlanName.
     */
    protected void setupHealthPlanNameClaimNumber(ClaimDetails details) {
        if (details.getHealthPlanNameClaimNumber() != null) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.health_plan_claim_number_title));

            TextView textViewClaimNumber = (TextView) findViewById(ViewIds.health_plan_claim_number_value);
            String claimNumber = details.getHealthPlanNameClaimNumber();
            textViewClaimNumber.setText(claimNumber);
            AccessibilityText.hideFromAccessibility(textViewClaimNumber);

            this.findViewById(ViewIds.health_plan_claim_number_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.health_plan_claim_number_label)).append(" ").append(claimNumber).toString());
        } else {
            findViewById(ViewIds.health_plan_claim_number_layout).setVisibility(View.GONE);
        }
    }

    /**
     * The row shows if the transaction type text contains "Need Receipt", or if the details carry
     * a need-receipt amount tag. Otherwise it is hidden.
     */
    protected void setupNeedReceipt(String transactionType) {
        View needReceiptLayout = findViewById(ViewIds.need_receipt_layout);
        if (!transactionType.contains("Need Receipt") && !claimDetails.isNeedReceiptAmountTagPresent()) {
            needReceiptLayout.setVisibility(View.GONE);
        } else {
            double amountNotPaid;
            // A need-receipt amount of exactly 0.0 falls back to the amount not paid. For example,
            // need-receipt 0.0 with 25.0 not paid shows 25.0 formatted.
            if (claimDetails.getNeedReceiptAmount() == 0.0) {
                amountNotPaid = claimDetails.getAmountNotPaid();
            } else {
                amountNotPaid = claimDetails.getNeedReceiptAmount();
            }

            TextView textViewTitle = (TextView) findViewById(ViewIds.need_receipt_title);
            AccessibilityText.hideFromAccessibility(textViewTitle);

            TextView textViewAmount = (TextView) findViewById(ViewIds.need_receipt_value);
            String amount = BaseConstants.CURRENCY_FORMAT.format(amountNotPaid);
            textViewAmount.setText(amount);
            AccessibilityText.hideFromAccessibility(textViewAmount);

            needReceiptLayout.setContentDescription(getContext().getString(ResourceIds2.need_receipt_label) + " " + amount);

            // highlight the row with the themed color when money is still outstanding
            if (amountNotPaid > 0.0) {
                TypedValue value = new TypedValue();
                // The theme attribute is resolved to a resource id and read as a color, so the
                // attribute must point at a color resource. A zero or negative amount leaves the
                // background as it is.
                getContext().getTheme().resolveAttribute(AttrIds.needReceiptBackground, value, true);
                needReceiptLayout.setBackgroundColor(ContextCompat.getColor(getContext(), value.resourceId));
            }
        }
    }

    /**
     * Hidden for WL payroll percentage/max-limit claims, and for CARD_PAYMENT, CARD_RECEIPT and
     * REPAYMENT types compared case-insensitively. Any other type shows the not-paid amount under
     * a payroll or a regular label.
     */
    protected void setupNotPaidView(String transactionType) {
        if (!claimDetails.isWlPayrollWithPercentageAndMaxLimit()) {
            if (!transactionType.equalsIgnoreCase("CARD_PAYMENT") && !transactionType.equalsIgnoreCase("CARD_RECEIPT")
                    && !transactionType.equalsIgnoreCase("REPAYMENT")) {
                AccessibilityText.hideFromAccessibility(findViewById(ViewIds.not_paid_title));

                String label = getContext().getString(claimDetails.isWellPayrollReimbursementMethod() ? ResourceIds2.not_paid_payroll_label : ResourceIds2.not_paid_label);
                ((TextView) findViewById(ViewIds.not_paid_title)).setText(label);

                TextView textViewNotPaid = (TextView) findViewById(ViewIds.not_paid_value);
                String notPaid = BaseConstants.CURRENCY_FORMAT.format(claimDetails.getAmountNotPaid());
                textViewNotPaid.setText(notPaid);
                AccessibilityText.hideFromAccessibility(textViewNotPaid);

                this.findViewById(ViewIds.not_paid_layout).setContentDescription(new StringBuilder().append(label).append(" ").append(notPaid).toString());
            } else {
                findViewById(ViewIds.not_paid_layout).setVisibility(View.GONE);
            }
        } else {
            findViewById(ViewIds.not_paid_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the provider-facing rows in a fixed order: requested date, payment date, provider
     * name, address, invoice number, account number, then health plan name and claim number.
     * claimTransaction is passed on to setupPaymentDate, which calls methods on it.
     */
    protected void setupProviderDetails(Transaction claimTransaction) {
        if (claimDetails.getRequestedDate() != null) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.requested_date_title));

            TextView textViewRequestedDate = (TextView) findViewById(ViewIds.requested_date_value);
            // Same conversion as the payment date: the stored date is read as MM/dd/yyyy and shown
            // as M/d/yy.
            String requestedDate = DateFormatter.convertDateFormat(claimDetails.getRequestedDate(), "MM/dd/yyyy", "M/d/yy");
            textViewRequestedDate.setText(requestedDate);
            AccessibilityText.hideFromAccessibility(textViewRequestedDate);

            this.findViewById(ViewIds.requested_date_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.requested_date_label)).append(" ").append(requestedDate).toString());
        } else {
            findViewById(ViewIds.requested_date_layout).setVisibility(View.GONE);
        }

        setupPaymentDate(claimDetails, claimTransaction);
        setupProviderName(claimDetails, false);
        setupProviderAddressValue(claimDetails);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the invoice row.
        if (!TextUtils.isEmpty(claimDetails.getInvoiceNumer())) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.invoice_number_title));

            TextView textViewInvoice = (TextView) findViewById(ViewIds.invoice_number_value);
            String invoiceNumber = claimDetails.getInvoiceNumer();
            textViewInvoice.setText(invoiceNumber);
            AccessibilityText.hideFromAccessibility(textViewInvoice);

            this.findViewById(ViewIds.invoice_number_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.invoice_number_label)).append(" ").append(invoiceNumber).toString());
        } else {
            findViewById(ViewIds.invoice_number_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(claimDetails.getAccountNumber())) {
            AccessibilityText.hideFromAccessibility(findViewById(ViewIds.account_number_title));

            TextView textViewAccountNumber = (TextView) findViewById(ViewIds.account_number_value);
            String accountNumber = claimDetails.getAccountNumber();
            textViewAccountNumber.setText(accountNumber);
            AccessibilityText.hideFromAccessibility(textViewAccountNumber);

            this.findViewById(ViewIds.account_number_layout).setContentDescription(new StringBuilder().append(getResources().getString(ResourceIds2.account_number_label)).append(" ").append(accountNumber).toString());
        } else {
            findViewById(ViewIds.account_number_layout).setVisibility(View.GONE);
        }

        setupHealthPlanName(claimDetails);
        setupHealthPlanNameClaimNumber(claimDetails);
    }

    /**
     * Unlike setupNotPaidView, CARD_PAYMENT still shows the total paid here. Only CARD_RECEIPT,
     * REPAYMENT and the WL payroll percentage/max-limit flag hide it.
     */
    protected void setupTotalPaidView(String transactionType) {
        try {
            if (!transactionType.equalsIgnoreCase("CARD_RECEIPT") && !transactionType.equalsIgnoreCase("REPAYMENT")
                    && !claimDetails.isWlPayrollWithPercentageAndMaxLimit()) {
                AccessibilityText.hideFromAccessibility(findViewById(ViewIds.total_paid_title));

                // The label is chosen by reimbursement method and reused in the spoken
                // description, so payroll claims are read out with the payroll wording.
                String label = getContext().getString(claimDetails.isWellPayrollReimbursementMethod() ? ResourceIds2.total_paid_payroll_label : ResourceIds2.total_paid_label);
                ((TextView) findViewById(ViewIds.total_paid_title)).setText(label);

                TextView textViewTotalPaid = (TextView) findViewById(ViewIds.total_paid_value);
                String totalPaid = BaseConstants.CURRENCY_FORMAT.format(claimDetails.getTotalAmountPaid());
                textViewTotalPaid.setText(totalPaid);
                AccessibilityText.hideFromAccessibility(textViewTotalPaid);

                this.findViewById(ViewIds.total_paid_layout).setContentDescription(new StringBuilder().append(label).append(" ").append(totalPaid).toString());
            } else {
                findViewById(ViewIds.total_paid_layout).setVisibility(View.GONE);
            }
        } catch (BaseClaimDetailsView$ParseException e) {}
    }
    
}
