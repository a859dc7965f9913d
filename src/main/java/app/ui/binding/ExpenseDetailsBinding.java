/*
 * Gives typed access to the expense_details layout. The layout holds two labels and a save button,
 * plus three panels that get their own nested bindings. inflate builds the tree and passes its
 * root to bind. bind finds each child by ID in order. For each panel it hands the found view to
 * that panel's own bind method. It returns a binding only when every lookup succeeds; otherwise it
 * throws naming the first missing ID.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;

public final class ExpenseDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView amountLabel;

    /**
     * Built by InnerHeaderBinding.bind from the view found under R.id.bottom_panel.
     */
    @NonNull
    public final InnerHeaderBinding bottomPanel;

    @NonNull
    public final MaterialTextView dateLabel;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Built by DetailSectionBinding.bind from the view found under R.id.top_panel.
     */
    @NonNull
    public final DetailSectionBinding topPanel;

    /**
     * Built by ClaimsSectionBinding.bind from the view found under R.id.middle_panel.
     */
    public final ClaimsSectionBinding middlePanel;
    private ExpenseDetailsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialTextView dateLabel,
            @NonNull MaterialTextView amountLabel, @NonNull DetailSectionBinding topPanel,
            @NonNull ClaimsSectionBinding middlePanel, @NonNull InnerHeaderBinding bottomPanel,
            @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.dateLabel = dateLabel;
        this.amountLabel = amountLabel;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; whether the root is attached is decided by
        // attachToParent just below.
        View root = inflater.inflate(R.layout.expense_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpenseDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so a break leaves it naming the first view not
            // found.
            id =R.id.date_label;
            MaterialTextView dateLabel= ViewBindings.findChildViewById(rootView,id);
            if (dateLabel == null) {
                break missingId;
            }

            id =R.id.amount_label;
            MaterialTextView amountLabel= ViewBindings.findChildViewById(rootView,id);
            if (amountLabel == null) {
                break missingId;
            }

            id =R.id.top_panel;
            // The panel is found as a plain View first, because its typed access comes from the
            // nested binding built below.
            View viewTop= ViewBindings.findChildViewById(rootView,id);
            if (viewTop == null) {
                break missingId;
            }

            DetailSectionBinding bindingTopPanel;
            // parseInt is 0, so the else branch always runs. It binds the top panel and sets id to
            // R.id.middle_panel for the next lookup.
            int parseInt = Integer.parseInt("0");
            if (parseInt != 0) {
                bindingTopPanel = null;
                id = 1;
            } else {
                // bind has no try block, so any exception thrown by the nested bind passes
                // straight out to the caller.
                bindingTopPanel = DetailSectionBinding.bind(viewTop);
                id =R.id.middle_panel;
            }
            ClaimsSectionBinding bindingMiddlePanel;
            View viewMiddle= ViewBindings.findChildViewById(rootView,id);
            if (viewMiddle == null) {
                break missingId;
            }
            // This is also 0, so the middle panel is always bound and id moves on to
            // R.id.bottom_panel.
            if (Integer.parseInt("0") != 0) {
                bindingMiddlePanel = null;
                id = 1;
            } else {
                bindingMiddlePanel = ClaimsSectionBinding.bind(viewMiddle);
                id =R.id.bottom_panel;
            }

            InnerHeaderBinding bindingBottomPanel;
            View viewBottom= ViewBindings.findChildViewById(rootView,id);
            if (viewBottom == null) {
                break missingId;
            }
            // The else branch always runs. It binds the bottom panel and sets id to
            // R.id.save_button for the last lookup.
            if (Integer.parseInt("0") != 0) {
                bindingBottomPanel = null;
                id = 1;
            } else {
                bindingBottomPanel = InnerHeaderBinding.bind(viewBottom);
                id =R.id.save_button;
            }

            MaterialButton saveButton= ViewBindings.findChildViewById(rootView,id);
            if (saveButton != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                return new ExpenseDetailsBinding((RelativeLayout) rootView, dateLabel, amountLabel,
                    bindingTopPanel, bindingMiddlePanel, bindingBottomPanel, saveButton);
            }
        }
        String id2 = null;
        Resources res = rootView.getResources();
        // Integer.parseInt("0") equals 0, so the name always comes from getResourceName(id) and
        // id2 is never used.
        String name = (Integer.parseInt("0") == 0 ? res.getResourceName(id) : id2);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
