/*
 * Binds the detail_section layout under a RelativeLayout root: two count text views, the
 * rvTransactions and rvClaims lists, and the totalSection include. bind checks the five ids in
 * field order and wraps the include in a TotalSectionBinding. It constructs the binding only when
 * everything is found; otherwise it throws a NullPointerException naming the first missing id.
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
import com.google.android.material.textview.MaterialTextView;

public final class DetailSectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView claimsCount;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final MaterialTextView transactionsCount;

    @NonNull
    public final RecyclerView rvClaims;

    /**
     * Exposed as a nested binding, not a View, so callers go through it to the total section's
     * fields.
     */
    @NonNull
    public final TotalSectionBinding totalSection;

    private DetailSectionBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView claimsCount, @NonNull RecyclerView rvTransactions,
            @NonNull MaterialTextView transactionsCount, @NonNull RecyclerView rvClaims,
            @NonNull TotalSectionBinding totalSection) {
        this.rootView = rootView;
        this.claimsCount = claimsCount;
        this.rvTransactions = rvTransactions;
        this.transactionsCount = transactionsCount;
        this.rvClaims = rvClaims;
        this.totalSection = totalSection;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the code below so the inflater returns the layout root, not parent;
        // with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.detail_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailSectionBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: each failed lookup breaks out with id set to that view, skipping
        // construction. For instance, if rvClaims is absent, claimsCount, rvTransactions and
        // transactionsCount have been found, and the message names rvClaims.
        missingId: {
            id = R.id.claimsCount;
            MaterialTextView claimsCount = ViewBindings.findChildViewById(rootView, id);
            if (claimsCount == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.transactionsCount;
            MaterialTextView transactionsCount = ViewBindings.findChildViewById(rootView, id);
            if (transactionsCount == null) {
                break missingId;
            }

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
            // This method checks only that the include's root exists; the views inside it are left
            // to TotalSectionBinding.bind.
            TotalSectionBinding totalSection = TotalSectionBinding.bind(totalSectionView);

            return new DetailSectionBinding((RelativeLayout) rootView, claimsCount, rvTransactions,
                    transactionsCount, rvClaims, totalSection);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
