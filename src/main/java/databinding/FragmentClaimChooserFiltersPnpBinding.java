/*
 * Binds a RelativeLayout root holding two required radio groups, one for sorting and one for
 * filtering, to typed final fields. inflate loads the layout and forwards its root to bind, which
 * looks up both groups and builds the instance through the private constructor. If either group is
 * absent, bind throws rather than returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

public final class FragmentClaimChooserFiltersPnpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioGroup sortByRadioGroup;

    @NonNull
    public final RadioGroup filterByRadioGroup;

    private FragmentClaimChooserFiltersPnpBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioGroup sortByRadioGroup, @NonNull RadioGroup filterByRadioGroup) {
        this.rootView = rootView;
        this.sortByRadioGroup = sortByRadioGroup;
        this.filterByRadioGroup = filterByRadioGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimChooserFiltersPnpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent without attaching so its layout params fit parent;
        // addView below performs the attach when asked.
        View root = inflater.inflate(R.layout.app_claim_filter_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClaimChooserFiltersPnpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sortByRadioGroup;
            RadioGroup sortByRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (sortByRadioGroup == null) {
                break missingId;
            }

            id = R.id.filterByRadioGroup;
            RadioGroup filterByRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterByRadioGroup == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentClaimChooserFiltersPnpBinding((RelativeLayout) rootView,
                    sortByRadioGroup, filterByRadioGroup);
        }
        // getResourceName yields the package:type/entry form, so a layout lacking only the filter
        // group produces a message ending in id/filterByRadioGroup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
