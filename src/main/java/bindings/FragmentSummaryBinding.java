/*
 * Binds the fragment_summary layout: a RelativeLayout root holding twenty-one required child
 * views. These are buttons, texts, the claim items RecyclerView, the description input and its
 * layout, and the app's ClaimSummaryView, PayoutView and PnpPmpProviderView. inflate inflates
 * without attaching, adds the root to parent when asked, and hands it to bind. bind looks up each
 * child by id in a fixed order, then either returns a binding holding all of them or throws naming
 * the first id it could not find. Every field is final and set only in the private constructor, so
 * any binding holds every view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.PnpPmpProviderView;
import com.elrifen.ezreceipts.a_framework.ui.view.summary.ClaimSummaryView;
import com.elrifen.ezreceipts.a_framework.ui.view.summary.PayoutView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views follow one order across the fields, the constructor parameters and bind, with errorView
 * last. Keep the three in step: the constructor takes all twenty-two arguments by position, and
 * many share a type (nine are MaterialTextView), so a swap would still compile.
 */
public final class FragmentSummaryBinding implements ViewBinding {
    /**
     * The inflated view itself, not a child looked up by id; it is private and reached through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * No lookup in bind is optional, so removing this or any other of these ids from the layout
     * makes bind throw.
     */
    @NonNull
    public final MaterialButton addItemButton;

    @NonNull
    public final MaterialButton addReceiptButton;

    /**
     * bind only finds this list; it still needs a layout manager and adapter before claim items
     * show.
     */
    @NonNull
    public final RecyclerView claimItemsList;

    @NonNull
    public final MaterialTextView claimItemsTitle;

    /**
     * An app-specific view class: the layout must declare this exact class, or a subclass, for the
     * id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ClaimSummaryView claimSummaryView;

    @NonNull
    public final MaterialTextView commuterPeriodText;

    @NonNull
    public final MaterialTextView helpText;

    @NonNull
    public final MaterialButton hmrDescriptionButton;

    /**
     * The editable text inside hmrEnterDescriptionTil; both are looked up separately from the
     * root, because findChildViewById searches the whole subtree below it.
     */
    @NonNull
    public final TextInputEditText hmrEnterDescriptionEt;

    /**
     * Hints and errors for the description are set on this layout, while the typed text lives in
     * hmrEnterDescriptionEt.
     */
    @NonNull
    public final TextInputLayout hmrEnterDescriptionTil;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Another app-specific view; the same class rule as claimSummaryView applies to this id and to
     * providerView.
     */
    @NonNull
    public final PayoutView payoutView;

    @NonNull
    public final MaterialButton prepaidButton;

    @NonNull
    public final MaterialTextView prepaidLabel;

    /**
     * Typed LinearLayout, so the element with this id must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout prepaidReceiptContainer;

    @NonNull
    public final PnpPmpProviderView providerView;

    @NonNull
    public final ImageView receiptImage;

    @NonNull
    public final MaterialTextView receiptTitle;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView summaryText;

    /**
     * Declared after the alphabetical fields, and also checked last in bind, so it is reported
     * missing only when every other view was found.
     */
    @NonNull
    public final MaterialTextView errorView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever set to null.
     */
    private FragmentSummaryBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton addItemButton,
            @NonNull MaterialButton addReceiptButton,
            @NonNull RecyclerView claimItemsList,
            @NonNull MaterialTextView claimItemsTitle,
            @NonNull ClaimSummaryView claimSummaryView,
            @NonNull MaterialTextView commuterPeriodText,
            @NonNull MaterialTextView helpText,
            @NonNull MaterialButton hmrDescriptionButton,
            @NonNull TextInputEditText hmrEnterDescriptionEt,
            @NonNull TextInputLayout hmrEnterDescriptionTil,
            @NonNull MaterialButton nextButton,
            @NonNull PayoutView payoutView,
            @NonNull MaterialButton prepaidButton,
            @NonNull MaterialTextView prepaidLabel,
            @NonNull LinearLayout prepaidReceiptContainer,
            @NonNull PnpPmpProviderView providerView,
            @NonNull ImageView receiptImage,
            @NonNull MaterialTextView receiptTitle,
            @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView summaryText,
            @NonNull MaterialTextView errorView) {
        this.rootView = rootView;
        this.addItemButton = addItemButton;
        this.addReceiptButton = addReceiptButton;
        this.claimItemsList = claimItemsList;
        this.claimItemsTitle = claimItemsTitle;
        this.claimSummaryView = claimSummaryView;
        this.commuterPeriodText = commuterPeriodText;
        this.helpText = helpText;
        this.hmrDescriptionButton = hmrDescriptionButton;
        this.hmrEnterDescriptionEt = hmrEnterDescriptionEt;
        this.hmrEnterDescriptionTil = hmrEnterDescriptionTil;
        this.nextButton = nextButton;
        this.payoutView = payoutView;
        this.prepaidButton = prepaidButton;
        this.prepaidLabel = prepaidLabel;
        this.prepaidReceiptContainer = prepaidReceiptContainer;
        this.providerView = providerView;
        this.receiptImage = receiptImage;
        this.receiptTitle = receiptTitle;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; it must be non-null when attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Suppose payoutView is missing: the checks for addItemButton through nextButton have
        // already passed, id was set to R.id.payoutView just before its lookup, and the break
        // carries that id to the exception. The views after it are never searched.
        missingId: {
            id = R.id.addItemButton;
            // findChildViewById searches the root's descendants, not the root itself, so an id
            // given only to the root would be reported missing.
            MaterialButton addItemButton = ViewBindings.findChildViewById(rootView, id);
            if (addItemButton == null) {
                break missingId;
            }

            id = R.id.addReceiptButton;
            MaterialButton addReceiptButton = ViewBindings.findChildViewById(rootView, id);
            if (addReceiptButton == null) {
                break missingId;
            }

            id = R.id.claimItemsList;
            RecyclerView claimItemsList = ViewBindings.findChildViewById(rootView, id);
            if (claimItemsList == null) {
                break missingId;
            }

            id = R.id.claimItemsTitle;
            MaterialTextView claimItemsTitle = ViewBindings.findChildViewById(rootView, id);
            if (claimItemsTitle == null) {
                break missingId;
            }

            id = R.id.claimSummaryView;
            // findChildViewById returns whatever view has the id; the cast to ClaimSummaryView
            // happens on assignment, so a view of another class throws ClassCastException here,
            // not the missing-view error.
            ClaimSummaryView claimSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (claimSummaryView == null) {
                break missingId;
            }

            id = R.id.commuterPeriodText;
            MaterialTextView commuterPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (commuterPeriodText == null) {
                break missingId;
            }

            id = R.id.helpText;
            MaterialTextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.hmrDescriptionButton;
            MaterialButton hmrDescriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (hmrDescriptionButton == null) {
                break missingId;
            }

            id = R.id.hmrEnterDescriptionEt;
            TextInputEditText hmrEnterDescriptionEt = ViewBindings.findChildViewById(rootView, id);
            if (hmrEnterDescriptionEt == null) {
                break missingId;
            }

            id = R.id.hmrEnterDescriptionTil;
            TextInputLayout hmrEnterDescriptionTil = ViewBindings.findChildViewById(rootView, id);
            if (hmrEnterDescriptionTil == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.payoutView;
            PayoutView payoutView = ViewBindings.findChildViewById(rootView, id);
            if (payoutView == null) {
                break missingId;
            }

            id = R.id.prepaidButton;
            MaterialButton prepaidButton = ViewBindings.findChildViewById(rootView, id);
            if (prepaidButton == null) {
                break missingId;
            }

            id = R.id.prepaidLabel;
            MaterialTextView prepaidLabel = ViewBindings.findChildViewById(rootView, id);
            if (prepaidLabel == null) {
                break missingId;
            }

            id = R.id.prepaidReceiptContainer;
            LinearLayout prepaidReceiptContainer = ViewBindings.findChildViewById(rootView, id);
            if (prepaidReceiptContainer == null) {
                break missingId;
            }

            id = R.id.providerView;
            PnpPmpProviderView providerView = ViewBindings.findChildViewById(rootView, id);
            if (providerView == null) {
                break missingId;
            }

            id = R.id.receiptImage;
            ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
            if (receiptImage == null) {
                break missingId;
            }

            id = R.id.receiptTitle;
            MaterialTextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
            if (receiptTitle == null) {
                break missingId;
            }

            id = R.id.statusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The last lookup; once it passes, all twenty-one children are known to exist.
            id = R.id.errorView;
            MaterialTextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            // The layout's top element must be a RelativeLayout, or this cast throws
            // ClassCastException even though every child was found.
            return new FragmentSummaryBinding((RelativeLayout) rootView, addItemButton, addReceiptButton, claimItemsList, claimItemsTitle, claimSummaryView, commuterPeriodText, helpText, hmrDescriptionButton, hmrEnterDescriptionEt, hmrEnterDescriptionTil, nextButton, payoutView, prepaidButton, prepaidLabel, prepaidReceiptContainer, providerView, receiptImage, receiptTitle, statusText, summaryText, errorView);
        }
        // Reached only through a break; getResourceName turns the int id into a name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
