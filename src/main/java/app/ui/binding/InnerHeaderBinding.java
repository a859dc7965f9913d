/*
 * Binds inner_header into a holder with a claimsCount MaterialTextView, a PnpPmpProviderView, a
 * RecyclerView rvClaims and a nested TotalSectionBinding, all under a RelativeLayout root. bind
 * finds each child from rootView in that order. For the fourth child it finds a plain View and
 * passes it to TotalSectionBinding.bind, keeping that result rather than the view itself.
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
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.PnpPmpProviderView;
import com.google.android.material.textview.MaterialTextView;

public final class InnerHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView claimsCount;

    @NonNull
    public final PnpPmpProviderView providerView;

    @NonNull
    public final RecyclerView rvClaims;

    /**
     * Holds the result of TotalSectionBinding.bind for the totalSection view, not the view.
     */
    @NonNull
    public final TotalSectionBinding totalSection;

    private InnerHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView claimsCount, @NonNull PnpPmpProviderView providerView,
            @NonNull RecyclerView rvClaims, @NonNull TotalSectionBinding totalSection) {
        this.rootView = rootView;
        this.claimsCount = claimsCount;
        this.providerView = providerView;
        this.rvClaims = rvClaims;
        this.totalSection = totalSection;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InnerHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only; attachment is the explicit step below.
        View root = inflater.inflate(R.layout.inner_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InnerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any missing ID among the four breaks to the exception, with id left at the failing
        // lookup.
        missingId: {
            id = R.id.claimsCount;
            MaterialTextView claimsCount = ViewBindings.findChildViewById(rootView, id);
            if (claimsCount == null) {
                break missingId;
            }

            id = R.id.providerView;
            PnpPmpProviderView providerView = ViewBindings.findChildViewById(rootView, id);
            if (providerView == null) {
                break missingId;
            }

            id = R.id.rvClaims;
            RecyclerView rvClaims = ViewBindings.findChildViewById(rootView, id);
            if (rvClaims == null) {
                break missingId;
            }

            id = R.id.totalSection;
            // Looked up as a plain View and handed on whole to TotalSectionBinding.bind.
            View totalSectionView = ViewBindings.findChildViewById(rootView, id);
            if (totalSectionView == null) {
                break missingId;
            }
            // Any exception thrown by TotalSectionBinding.bind propagates out of this method
            // directly and bypasses the missing-ID message below.
            TotalSectionBinding totalSection = TotalSectionBinding.bind(totalSectionView);

            // The root must be a RelativeLayout for this cast.
            return new InnerHeaderBinding((RelativeLayout) rootView, claimsCount, providerView,
                    rvClaims, totalSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
