/*
 * Binds the fragmentChangeSecurityQuestion layout to its RelativeLayout root and two
 * MaterialButtons, primaryButton and secondaryButton. inflate creates the tree without attaching,
 * adds it to parent when asked, and delegates to bind. bind resolves primaryButton and then
 * secondaryButton and builds the binding once both exist; a missing child ends the lookup early
 * and is reported by resource name.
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

public final class FragmentChangeSecurityQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    private FragmentChangeSecurityQuestionBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind then casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragmentChangeSecurityQuestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeSecurityQuestionBinding bind(@NonNull View rootView) {
        try {
            // Kept outside the labelled block so the failing ID survives the break.
            int id;
            missingId: {
                id = R.id.primaryButton;
                MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton == null) {
                    break missingId;
                }

                id = R.id.secondaryButton;
                MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton == null) {
                    break missingId;
                }

                // Reached only when both buttons were found; the root must be a RelativeLayout or
                // the cast throws.
                return new FragmentChangeSecurityQuestionBinding((RelativeLayout) rootView,
                        primaryButton, secondaryButton);
            }
            // Example: with primaryButton present and secondaryButton absent, id holds
            // R.id.secondaryButton here, so the message names secondaryButton.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentChangeSecurityQuestionBinding$Exception e) {
            return null;
        }
    }
}
