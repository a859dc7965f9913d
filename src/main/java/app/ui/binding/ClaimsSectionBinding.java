/*
 * Binds the claims_section layout. bind finds the rvClaims list and the totalSection include under
 * the RelativeLayout root, wraps the include in its own TotalSectionBinding, and returns all of
 * them together. A missing id ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

public final class ClaimsSectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvClaims;

    /**
     * A nested binding rather than a View, so callers reach the total section's own fields through
     * it.
     */
    @NonNull
    public final TotalSectionBinding totalSection;

    private ClaimsSectionBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvClaims,
            @NonNull TotalSectionBinding totalSection) {
        this.rootView = rootView;
        this.rvClaims = rvClaims;
        this.totalSection = totalSection;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClaimsSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params here; when attachToParent is true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.claims_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClaimsSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvClaims;
            RecyclerView rvClaims = ViewBindings.findChildViewById(rootView, id);
            if (rvClaims == null) {
                break missingId;
            }

            id = R.id.totalSection;
            View totalSectionView = ViewBindings.findChildViewById(rootView, id);
            if (totalSectionView == null) {
                break missingId;
            }
            // This method checks only that the include's root exists; anything inside it is left
            // to TotalSectionBinding.bind.
            TotalSectionBinding totalSection = TotalSectionBinding.bind(totalSectionView);

            // Casts the root, so a root view of another class throws ClassCastException.
            return new ClaimsSectionBinding((RelativeLayout) rootView, rvClaims, totalSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
