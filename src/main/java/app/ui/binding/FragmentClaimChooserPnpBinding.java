/*
 * Binds the PnP claim chooser layout to final public fields: header and count text, a hint view, a
 * RecyclerView of claims, a footer text, a confirm button and two floating action buttons. inflate
 * produces the tree from R.layout.fragmentClaimChooserPnp and passes it to bind. bind finds all
 * eight children under a RelativeLayout root or throws with the name of the first missing ID. The
 * binding only holds references and sets no adapter, listeners or text.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentClaimChooserPnpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final MaterialTextView claimCountText;

    /**
     * Declared as a plain View, so the layout may use any view type for this ID.
     */
    @NonNull
    public final View hintView;

    @NonNull
    public final RecyclerView claimsList;

    @NonNull
    public final MaterialTextView footerLink;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final FloatingActionButton primaryFab;

    @NonNull
    public final FloatingActionButton secondaryFab;

    /**
     * Private; its one caller is bind, which has already found every argument non-null.
     */
    private FragmentClaimChooserPnpBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView headerText, @NonNull MaterialTextView claimCountText,
            @NonNull View hintView, @NonNull RecyclerView claimsList,
            @NonNull MaterialTextView footerLink, @NonNull MaterialButton confirmButton,
            @NonNull FloatingActionButton primaryFab, @NonNull FloatingActionButton secondaryFab) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.claimCountText = claimCountText;
        this.hintView = hintView;
        this.claimsList = claimsList;
        this.footerLink = footerLink;
        this.confirmButton = confirmButton;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimChooserPnpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // At this point the inflated root is not attached to parent. With attachToParent true it
        // is added next, which needs parent non-null.
        View root = inflater.inflate(R.layout.fragmentClaimChooserPnp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClaimChooserPnpBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in field order, and each writes its ID to id first. If, say,
        // claimsList is absent, id ends as R.id.claimsList, the checks stop there, and footerLink
        // through secondaryFab are never searched.
        missingId: {
            id = R.id.headerText;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.claimCountText;
            MaterialTextView claimCountText = ViewBindings.findChildViewById(rootView, id);
            if (claimCountText == null) {
                break missingId;
            }

            id = R.id.hintView;
            View hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.claimsList;
            RecyclerView claimsList = ViewBindings.findChildViewById(rootView, id);
            if (claimsList == null) {
                break missingId;
            }

            id = R.id.footerLink;
            MaterialTextView footerLink = ViewBindings.findChildViewById(rootView, id);
            if (footerLink == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.primaryFab;
            FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
            if (primaryFab == null) {
                break missingId;
            }

            id = R.id.secondaryFab;
            FloatingActionButton secondaryFab = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFab == null) {
                break missingId;
            }

            // Runs only after all eight views are found. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new FragmentClaimChooserPnpBinding((RelativeLayout) rootView, headerText,
                    claimCountText, hintView, claimsList, footerLink, confirmButton, primaryFab,
                    secondaryFab);
        }
        // getResourceName converts the missing numeric ID to its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
