/*
 * Binds the fragment_claim_wizard_chooser layout: a RelativeLayout root holding a single ListView.
 * inflate inflates without attaching, adds the root to parent when asked, then calls bind, which
 * throws with the resource name if the list is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

public final class FragmentClaimWizardChooserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ListView, so it takes a ListAdapter.
     */
    @NonNull
    public final ListView paymentPlanChooserRv;

    private FragmentClaimWizardChooserBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView paymentPlanChooserRv) {
        this.rootView = rootView;
        this.paymentPlanChooserRv = paymentPlanChooserRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimWizardChooserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; it must be non-null when attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_claim_wizard_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClaimWizardChooserBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break can only mean the list is missing, and id already holds its
        // resource id for the message.
        missingId: {
            id = R.id.paymentPlanChooserRv;
            ListView paymentPlanChooserRv = ViewBindings.findChildViewById(rootView, id);
            if (paymentPlanChooserRv == null) {
                break missingId;
            }

            // The layout's top element must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new FragmentClaimWizardChooserBinding((RelativeLayout) rootView,
                    paymentPlanChooserRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
