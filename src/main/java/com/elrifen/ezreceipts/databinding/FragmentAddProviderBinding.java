/*
 * Binds the fragment_add_provider layout, whose root is a NoSaveRelativeLayout, to its one
 * required child, the TextInputLayout for the provider name. inflate creates the tree unattached,
 * optionally adds it to parent, then calls bind, which looks up providerNameLayout and builds the
 * binding when it is present, otherwise throwing a NullPointerException naming that resource.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.ui.view.NoSaveRelativeLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddProviderBinding implements ViewBinding {
    @NonNull
    private final NoSaveRelativeLayout rootView;

    @NonNull
    public final TextInputLayout providerNameLayout;

    private FragmentAddProviderBinding(@NonNull NoSaveRelativeLayout rootView,
            @NonNull TextInputLayout providerNameLayout) {
        this.rootView = rootView;
        this.providerNameLayout = providerNameLayout;
    }

    @Override
    @NonNull
    public NoSaveRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddProviderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps root as the layout's own top view, so the
        // NoSaveRelativeLayout cast in bind applies to it and not to parent.
        View root = inflater.inflate(R.layout.fragment_add_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddProviderBinding bind(@NonNull View rootView) {
        try {
            int id;
            missingId: {
                // With a single lookup, a break can only leave id as R.id.providerNameLayout, so
                // that is the name any missing-view message carries.
                id = R.id.providerNameLayout;
                TextInputLayout providerNameLayout = ViewBindings.findChildViewById(rootView, id);
                if (providerNameLayout == null) {
                    break missingId;
                }

                // The root must be a NoSaveRelativeLayout or this cast throws ClassCastException.
                return new FragmentAddProviderBinding((NoSaveRelativeLayout) rootView,
                        providerNameLayout);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentAddProviderBinding$IOException e) {
            return null;
        }
    }
}
