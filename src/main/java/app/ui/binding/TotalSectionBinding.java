/*
 * Binds the total section layout, whose LinearLayout root holds a label, an amount text view and a
 * nested LinearLayout also named for the total amount. inflate inflates the layout and delegates
 * to bind. bind looks up the three children in order and returns an instance only when all are
 * present; otherwise it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.textview.MaterialTextView;

public final class TotalSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView totalAmountLabel;

    @NonNull
    public final MaterialTextView totalAmount;

    /**
     * A LinearLayout found among the root's descendants by its id, distinct from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout totalAmountLayout;

    private TotalSectionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView totalAmountLabel, @NonNull MaterialTextView totalAmount,
            @NonNull LinearLayout totalAmountLayout) {
        this.rootView = rootView;
        this.totalAmountLabel = totalAmountLabel;
        this.totalAmount = totalAmount;
        this.totalAmountLayout = totalAmountLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TotalSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation; attaching is done by addView
        // below when asked.
        View root = inflater.inflate(R.layout.total_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TotalSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that lookup, so the message reports
        // the first missing view. For example, a layout lacking totalAmount but having the rest
        // reports totalAmount.
        missingId: {
            id = R.id.totalAmountLabel;
            MaterialTextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountLabel == null) {
                break missingId;
            }

            id = R.id.totalAmount;
            MaterialTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }

            id = R.id.totalAmountLayout;
            LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountLayout == null) {
                break missingId;
            }

            return new TotalSectionBinding((LinearLayout) rootView, totalAmountLabel, totalAmount,
                    totalAmountLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
