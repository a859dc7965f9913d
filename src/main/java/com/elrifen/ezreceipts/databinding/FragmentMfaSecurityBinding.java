/*
 * Binds the fragment_mfa_security layout to its RelativeLayout root and two MaterialButtons,
 * continueButton and helpButton. inflate creates the tree unattached, adds it to parent when asked
 * and calls bind. bind looks up continueButton and then helpButton and builds the binding once
 * both exist; the first missing one ends the lookup and its resource name goes into a
 * NullPointerException.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMfaSecurityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton helpButton;

    private FragmentMfaSecurityBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton continueButton, @NonNull MaterialButton helpButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.helpButton = helpButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMfaSecurityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_mfa_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMfaSecurityBinding bind(@NonNull View rootView) {
        try {
            int id;
            // id is assigned before each lookup, so after a break it still holds the ID that came
            // back null.
            missingId: {
                id = R.id.continueButton;
                MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
                if (continueButton == null) {
                    break missingId;
                }

                id = R.id.helpButton;
                MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
                if (helpButton == null) {
                    break missingId;
                }

                // Reached only when both buttons were found; the root must be a RelativeLayout or
                // the cast throws ClassCastException.
                return new FragmentMfaSecurityBinding((RelativeLayout) rootView, continueButton,
                        helpButton);
            }
            // Example: with continueButton absent, the break comes before helpButton is looked up,
            // so the message names continueButton whether or not helpButton exists.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentMfaSecurityBinding$IOException e) {
            return null;
        }
    }
}
