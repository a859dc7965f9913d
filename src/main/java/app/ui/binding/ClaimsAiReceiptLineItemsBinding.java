/*
 * Binds fragment_claims_ai_receipt_line_items to 30 typed fields under a RelativeLayout root.
 * These are a receipt thumbnail, name and high-resolution preview; scanning, processing and
 * results layouts with their titles, a list and a progress bar; three item groups (eligible,
 * eligibleWithDn, ineligible), each with a header, status icon, count and list, plus two notes and
 * a divider; and four buttons. inflate builds the tree and passes it to bind, which looks up the
 * 30 ids in field order. bind constructs the binding only when every id is found and otherwise
 * throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ClaimsAiReceiptLineItemsBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and set once by the constructor, and bind constructs only
     * after all 30 lookups succeed, so none of them is ever null.
     */
    @NonNull
    public final ImageView receiptThumbnailIv;

    @NonNull
    public final MaterialTextView receiptNameTv;

    /**
     * A second ImageView beside receiptThumbnailIv; both are found by id alone, so swapping their
     * ids in the layout would swap the fields without any error.
     */
    @NonNull
    public final ImageView previewHiRes;

    @NonNull
    public final LinearLayout scanningLayout;

    /**
     * This class sets no adapter or layout manager on any of its four RecyclerView fields; that is
     * left to the code holding the binding.
     */
    @NonNull
    public final RecyclerView scanningItemsRv;

    @NonNull
    public final LinearLayout processingLayout;

    @NonNull
    public final MaterialTextView processingTitleTv;

    @NonNull
    public final MaterialTextView processingMessageTv;

    /**
     * bind only finds views: it changes no visibility, text or progress, so every view keeps the
     * layout's own defaults until the caller sets them.
     */
    @NonNull
    public final ProgressBar processingProgressBar;

    @NonNull
    public final LinearLayout resultsLayout;

    @NonNull
    public final MaterialTextView resultTitleTv;

    /**
     * Each group's header is a LinearLayout, and bind checks it before that group's status icon,
     * count and list.
     */
    @NonNull
    public final LinearLayout eligibleItemsHeader;

    @NonNull
    public final ImageView eligibleStatusIv;

    @NonNull
    public final MaterialTextView eligibleItemsCountTv;

    @NonNull
    public final RecyclerView eligibleItemsRv;

    /**
     * Typed as plain View, so the lookup accepts a view of any class under this id.
     */
    @NonNull
    public final View eligibleItemsDivider;

    @NonNull
    public final LinearLayout eligibleWithDnHeader;

    @NonNull
    public final ImageView eligibleWithDnStatusIv;

    @NonNull
    public final MaterialTextView eligibleWithDnCountTv;

    @NonNull
    public final MaterialTextView eligibleWithDnNote;

    @NonNull
    public final RecyclerView claimsAiEligibleWithDnRv;

    @NonNull
    public final LinearLayout ineligibleItemsHeader;

    @NonNull
    public final ImageView ineligibleStatusIv;

    @NonNull
    public final MaterialTextView ineligibleItemsCountTv;

    @NonNull
    public final MaterialTextView ineligibleNote;

    @NonNull
    public final RecyclerView claimsAiIneligibleRv;

    /**
     * The four buttons get no click listeners here; wiring them is left to the code that holds the
     * binding.
     */
    @NonNull
    public final MaterialButton addItemsBtn;

    @NonNull
    public final MaterialButton retryBtn;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialButton submitBtn;

    /**
     * Private, so instances come only from bind, directly or through inflate, which ensures every
     * argument was found.
     */
    private ClaimsAiReceiptLineItemsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView receiptThumbnailIv, @NonNull MaterialTextView receiptNameTv,
            @NonNull ImageView previewHiRes, @NonNull LinearLayout scanningLayout,
            @NonNull RecyclerView scanningItemsRv, @NonNull LinearLayout processingLayout,
            @NonNull MaterialTextView processingTitleTv,
            @NonNull MaterialTextView processingMessageTv,
            @NonNull ProgressBar processingProgressBar, @NonNull LinearLayout resultsLayout,
            @NonNull MaterialTextView resultTitleTv, @NonNull LinearLayout eligibleItemsHeader,
            @NonNull ImageView eligibleStatusIv, @NonNull MaterialTextView eligibleItemsCountTv,
            @NonNull RecyclerView eligibleItemsRv, @NonNull View eligibleItemsDivider,
            @NonNull LinearLayout eligibleWithDnHeader, @NonNull ImageView eligibleWithDnStatusIv,
            @NonNull MaterialTextView eligibleWithDnCountTv,
            @NonNull MaterialTextView eligibleWithDnNote,
            @NonNull RecyclerView claimsAiEligibleWithDnRv,
            @NonNull LinearLayout ineligibleItemsHeader, @NonNull ImageView ineligibleStatusIv,
            @NonNull MaterialTextView ineligibleItemsCountTv,
            @NonNull MaterialTextView ineligibleNote, @NonNull RecyclerView claimsAiIneligibleRv,
            @NonNull MaterialButton addItemsBtn, @NonNull MaterialButton retryBtn,
            @NonNull MaterialButton cancelBtn, @NonNull MaterialButton submitBtn) {
        this.rootView = rootView;
        // Plain assignments with no checks of their own; the non-null guarantee rests on bind.
        this.receiptThumbnailIv = receiptThumbnailIv;
        this.receiptNameTv = receiptNameTv;
        this.previewHiRes = previewHiRes;
        this.scanningLayout = scanningLayout;
        this.scanningItemsRv = scanningItemsRv;
        this.processingLayout = processingLayout;
        this.processingTitleTv = processingTitleTv;
        this.processingMessageTv = processingMessageTv;
        this.processingProgressBar = processingProgressBar;
        this.resultsLayout = resultsLayout;
        this.resultTitleTv = resultTitleTv;
        this.eligibleItemsHeader = eligibleItemsHeader;
        this.eligibleStatusIv = eligibleStatusIv;
        this.eligibleItemsCountTv = eligibleItemsCountTv;
        this.eligibleItemsRv = eligibleItemsRv;
        this.eligibleItemsDivider = eligibleItemsDivider;
        this.eligibleWithDnHeader = eligibleWithDnHeader;
        this.eligibleWithDnStatusIv = eligibleWithDnStatusIv;
        this.eligibleWithDnCountTv = eligibleWithDnCountTv;
        this.eligibleWithDnNote = eligibleWithDnNote;
        this.claimsAiEligibleWithDnRv = claimsAiEligibleWithDnRv;
        this.ineligibleItemsHeader = ineligibleItemsHeader;
        this.ineligibleStatusIv = ineligibleStatusIv;
        this.ineligibleItemsCountTv = ineligibleItemsCountTv;
        this.ineligibleNote = ineligibleNote;
        this.claimsAiIneligibleRv = claimsAiIneligibleRv;
        this.addItemsBtn = addItemsBtn;
        this.retryBtn = retryBtn;
        this.cancelBtn = cancelBtn;
        this.submitBtn = submitBtn;
    }

    /**
     * Returns the exact view bind received, already typed as RelativeLayout, so callers need no
     * cast of their own.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClaimsAiReceiptLineItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the call returns the layout's root rather than parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_claims_ai_receipt_line_items, parent, false);
        // With attachToParent true, parent must be non-null or addView throws; with false, parent
        // only supplies layout params to the inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClaimsAiReceiptLineItemsBinding bind(@NonNull View rootView) {
        // Holds the id under test; after a failed lookup it still names that view for the message
        // built after the block.
        int id;
        // Each lookup breaks out of this labelled block on null, skipping the return below, so
        // only the first missing view is reported even when several are absent.
        missingId: {
            id = R.id.receiptThumbnailIv;
            // findChildViewById is generic, so the result is cast to the field type on assignment;
            // an id naming a view of another class throws ClassCastException, not the message
            // below.
            ImageView receiptThumbnailIv = ViewBindings.findChildViewById(rootView, id);
            if (receiptThumbnailIv == null) {
                break missingId;
            }

            id = R.id.receiptNameTv;
            // Order matters only for reporting: the fields are independent, so reordering these
            // checks changes which missing id is named first, not the result when all exist.
            MaterialTextView receiptNameTv = ViewBindings.findChildViewById(rootView, id);
            if (receiptNameTv == null) {
                break missingId;
            }

            id = R.id.previewHiRes;
            ImageView previewHiRes = ViewBindings.findChildViewById(rootView, id);
            if (previewHiRes == null) {
                break missingId;
            }

            id = R.id.scanningLayout;
            LinearLayout scanningLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanningLayout == null) {
                break missingId;
            }

            // Example: with scanningItemsRv absent, the four ids above have been found, and the
            // thrown message names scanningItemsRv.
            id = R.id.scanningItemsRv;
            RecyclerView scanningItemsRv = ViewBindings.findChildViewById(rootView, id);
            if (scanningItemsRv == null) {
                break missingId;
            }

            id = R.id.processingLayout;
            LinearLayout processingLayout = ViewBindings.findChildViewById(rootView, id);
            if (processingLayout == null) {
                break missingId;
            }

            id = R.id.processingTitleTv;
            MaterialTextView processingTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (processingTitleTv == null) {
                break missingId;
            }

            id = R.id.processingMessageTv;
            MaterialTextView processingMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (processingMessageTv == null) {
                break missingId;
            }

            id = R.id.processingProgressBar;
            ProgressBar processingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (processingProgressBar == null) {
                break missingId;
            }

            // resultsLayout and everything after it are required too; bind has no optional views,
            // so a layout without the results views cannot be bound.
            id = R.id.resultsLayout;
            LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            id = R.id.resultTitleTv;
            MaterialTextView resultTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleTv == null) {
                break missingId;
            }

            id = R.id.eligibleItemsHeader;
            LinearLayout eligibleItemsHeader = ViewBindings.findChildViewById(rootView, id);
            if (eligibleItemsHeader == null) {
                break missingId;
            }

            id = R.id.eligibleStatusIv;
            ImageView eligibleStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (eligibleStatusIv == null) {
                break missingId;
            }

            id = R.id.eligibleItemsCountTv;
            MaterialTextView eligibleItemsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (eligibleItemsCountTv == null) {
                break missingId;
            }

            id = R.id.eligibleItemsRv;
            RecyclerView eligibleItemsRv = ViewBindings.findChildViewById(rootView, id);
            if (eligibleItemsRv == null) {
                break missingId;
            }

            id = R.id.eligibleItemsDivider;
            // Declared as View, so this lookup fails only when the id is absent, never because of
            // the view's class.
            View eligibleItemsDivider = ViewBindings.findChildViewById(rootView, id);
            if (eligibleItemsDivider == null) {
                break missingId;
            }

            id = R.id.eligibleWithDnHeader;
            LinearLayout eligibleWithDnHeader = ViewBindings.findChildViewById(rootView, id);
            if (eligibleWithDnHeader == null) {
                break missingId;
            }

            id = R.id.eligibleWithDnStatusIv;
            ImageView eligibleWithDnStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (eligibleWithDnStatusIv == null) {
                break missingId;
            }

            id = R.id.eligibleWithDnCountTv;
            MaterialTextView eligibleWithDnCountTv = ViewBindings.findChildViewById(rootView, id);
            if (eligibleWithDnCountTv == null) {
                break missingId;
            }

            id = R.id.eligibleWithDnNote;
            MaterialTextView eligibleWithDnNote = ViewBindings.findChildViewById(rootView, id);
            if (eligibleWithDnNote == null) {
                break missingId;
            }

            id = R.id.claimsAiEligibleWithDnRv;
            RecyclerView claimsAiEligibleWithDnRv = ViewBindings.findChildViewById(rootView, id);
            if (claimsAiEligibleWithDnRv == null) {
                break missingId;
            }

            id = R.id.ineligibleItemsHeader;
            LinearLayout ineligibleItemsHeader = ViewBindings.findChildViewById(rootView, id);
            if (ineligibleItemsHeader == null) {
                break missingId;
            }

            id = R.id.ineligibleStatusIv;
            ImageView ineligibleStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (ineligibleStatusIv == null) {
                break missingId;
            }

            id = R.id.ineligibleItemsCountTv;
            MaterialTextView ineligibleItemsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (ineligibleItemsCountTv == null) {
                break missingId;
            }

            id = R.id.ineligibleNote;
            MaterialTextView ineligibleNote = ViewBindings.findChildViewById(rootView, id);
            if (ineligibleNote == null) {
                break missingId;
            }

            id = R.id.claimsAiIneligibleRv;
            RecyclerView claimsAiIneligibleRv = ViewBindings.findChildViewById(rootView, id);
            if (claimsAiIneligibleRv == null) {
                break missingId;
            }

            id = R.id.addItemsBtn;
            MaterialButton addItemsBtn = ViewBindings.findChildViewById(rootView, id);
            if (addItemsBtn == null) {
                break missingId;
            }

            id = R.id.retryBtn;
            // Worked case: if only retryBtn is missing, the 27 ids before it succeed, the break
            // leaves id at R.id.retryBtn, and nothing is constructed.
            MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // Reached only when all 30 lookups passed; the root cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ClaimsAiReceiptLineItemsBinding((RelativeLayout) rootView,
                    receiptThumbnailIv, receiptNameTv, previewHiRes, scanningLayout,
                    scanningItemsRv, processingLayout, processingTitleTv, processingMessageTv,
                    processingProgressBar, resultsLayout, resultTitleTv, eligibleItemsHeader,
                    eligibleStatusIv, eligibleItemsCountTv, eligibleItemsRv, eligibleItemsDivider,
                    eligibleWithDnHeader, eligibleWithDnStatusIv, eligibleWithDnCountTv,
                    eligibleWithDnNote, claimsAiEligibleWithDnRv, ineligibleItemsHeader,
                    ineligibleStatusIv, ineligibleItemsCountTv, ineligibleNote,
                    claimsAiIneligibleRv, addItemsBtn, retryBtn, cancelBtn, submitBtn);
        }
        // getResourceName turns the saved numeric id into a full name of the form
        // package:id/retryBtn for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the view's name, and no partial
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
