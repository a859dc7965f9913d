/*
 * Binds the dialog_fragment_select_provider layout. inflate builds the views and passes the root
 * to bind, which looks up the no-copy text field, the recycler list and the add-provider button,
 * and throws naming the first one absent. The constructor is private, so instances come only from
 * these two factories.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.ui.view.NoCopyEditText;
import com.google.android.material.button.MaterialButton;

public final class DialogFragmentSelectProviderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NoCopyEditText noCopyField;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final MaterialButton addProviderButton;

    private DialogFragmentSelectProviderBinding(@NonNull RelativeLayout rootView,
            @NonNull NoCopyEditText noCopyField, @NonNull RecyclerView recyclerList,
            @NonNull MaterialButton addProviderButton) {
        this.rootView = rootView;
        this.noCopyField = noCopyField;
        this.recyclerList = recyclerList;
        this.addProviderButton = addProviderButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSelectProviderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent's layout params apply; a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.dialog_fragment_select_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentSelectProviderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still set to that lookup.
        // For example, id names recyclerList when the field was found but the list was not.
        missingId: {
            id = R.id.noCopyField;
            NoCopyEditText noCopyField = ViewBindings.findChildViewById(rootView, id);
            if (noCopyField == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.addProviderButton;
            MaterialButton addProviderButton = ViewBindings.findChildViewById(rootView, id);
            if (addProviderButton == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires the root to be a
            // RelativeLayout.
            return new DialogFragmentSelectProviderBinding((RelativeLayout) rootView, noCopyField,
                    recyclerList, addProviderButton);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
