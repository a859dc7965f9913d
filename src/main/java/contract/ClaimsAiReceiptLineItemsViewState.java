/*
 * Holds the line-items screen's state as plain fields. Within this class only reviewDialogPending,
 * errorDetails and feedback are ever assigned. Every other field keeps its default here, false for
 * the flags and null for the strings, lists and error code, so any reader must treat a null list
 * as no items.
 */
package contract;

import java.util.List;

import app.billing.ReceiptItemModel;
import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;
import com.elrifen.d_entity.bean.ClaimsAiErrorCode;

/**
 * State of the claims AI line-items screen: the receipt (path and shown name), the processing and
 * eligibility-check steps, the items found by eligibility, which lists are expanded, the error to
 * show, the review dialog still to show and the feedback typed.
 */
public class ClaimsAiReceiptLineItemsViewState extends BaseViewState {

    /**
     * Null unless assigned; nothing in this class sets it.
     */
    private String headerTitle;
    /**
     * Path of the receipt image, read through getReceiptImage; null until assigned.
     */
    private String receiptImage;
    private String receiptName;
    private boolean processingReceipt;
    private boolean checkingEligibility;
    private boolean loading;
    private boolean eligibleExpanded;
    private boolean eligibleWithDnExpanded;
    private boolean ineligibleExpanded;
    /**
     * The only flag this class lets callers change; false until setReviewDialogPending(true) is
     * called.
     */
    private boolean reviewDialogPending;
    /**
     * The four item lists are exposed by reference, so a caller's changes to a returned list
     * change this state too.
     */
    private List<ReceiptItemModel> scanningItems;
    private List<ReceiptItemModel> eligibleItems;
    private List<ReceiptItemModel> ineligibleItems;
    private List<ReceiptItemModel> eligibleWithDnItems;
    /**
     * errorDetails carries the dialog text and can be replaced; errorCode has no setter here and
     * stays null from this class's side.
     */
    private DialogMessage errorDetails;
    private ClaimsAiErrorCode errorCode;
    /**
     * The feedback text is stored as given; passing null to setFeedback clears it.
     */
    private String feedback;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getReceiptImage() {
        return receiptImage;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public boolean isProcessingReceipt() {
        return processingReceipt;
    }

    public boolean isCheckingEligibility() {
        return checkingEligibility;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEligibleExpanded() {
        return eligibleExpanded;
    }

    public boolean isEligibleWithDnExpanded() {
        return eligibleWithDnExpanded;
    }

    public boolean isIneligibleExpanded() {
        return ineligibleExpanded;
    }

    public boolean isReviewDialogPending() {
        return reviewDialogPending;
    }

    public void setReviewDialogPending(boolean reviewDialogPending) {
        this.reviewDialogPending = reviewDialogPending;
    }

    public List<ReceiptItemModel> getScanningItems() {
        return scanningItems;
    }

    public List<ReceiptItemModel> getEligibleItems() {
        return eligibleItems;
    }

    public List<ReceiptItemModel> getIneligibleItems() {
        return ineligibleItems;
    }

    public List<ReceiptItemModel> getEligibleWithDnItems() {
        return eligibleWithDnItems;
    }

    public DialogMessage getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(DialogMessage errorDetails) {
        this.errorDetails = errorDetails;
    }

    public ClaimsAiErrorCode getErrorCode() {
        return errorCode;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
