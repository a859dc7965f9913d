/*
 * Binds the fragment_mfa_options layout to its RelativeLayout root, a RadioGroup of options, an OK
 * button and a cancel button. inflate creates the tree unattached, optionally adds it to parent
 * and passes it to bind. bind resolves optionGroup, okButton and cancelButton in that order and
 * constructs the binding only when all three are found. A missing child stops the chain at once
 * and is reported through a NullPointerException carrying its resource name.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMfaOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final MaterialButton cancelButton;

    private FragmentMfaOptionsBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioGroup optionGroup, @NonNull MaterialButton okButton,
            @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.optionGroup = optionGroup;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMfaOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind casts to
        // RelativeLayout; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mfa_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMfaOptionsBinding bind(@NonNull View rootView) {
        try {
            int id;
            // Each step assigns id before its lookup and breaks out on null, so the code after the
            // block runs only when a view is missing, with id naming it.
            missingId: {
                id = R.id.optionGroup;
                RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
                if (optionGroup == null) {
                    break missingId;
                }

                id = R.id.okButton;
                MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
                if (okButton == null) {
                    break missingId;
                }

                id = R.id.cancelButton;
                MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton == null) {
                    break missingId;
                }

                // Reached only when all three children were found; the root must be a
                // RelativeLayout or the cast throws.
                return new FragmentMfaOptionsBinding((RelativeLayout) rootView, optionGroup,
                        okButton, cancelButton);
            }
            // Example: if optionGroup exists but okButton does not, id is left as R.id.okButton
            // and cancelButton is never looked up, so the message names okButton.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentMfaOptionsBinding$ParseException e) {
            return null;
        }
    }
}
