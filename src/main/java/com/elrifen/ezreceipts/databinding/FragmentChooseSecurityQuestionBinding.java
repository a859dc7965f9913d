/*
 * Binds the fragmentChooseSecurityQuestion layout to its RelativeLayout root and a single
 * confirmButton. inflate creates the tree unattached, adds it to parent when attachToParent is
 * true, and calls bind, which looks up confirmButton and constructs the binding when it is
 * present, otherwise throwing a NullPointerException that names the missing resource.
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

public final class FragmentChooseSecurityQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    private FragmentChooseSecurityQuestionBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragmentChooseSecurityQuestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseSecurityQuestionBinding bind(@NonNull View rootView) {
        try {
            int id;
            missingId: {
                // With one lookup, a break can only leave id as R.id.confirmButton, so that is the
                // name any missing-view message carries.
                id = R.id.confirmButton;
                MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton == null) {
                    break missingId;
                }

                // The root must be a RelativeLayout or this cast throws ClassCastException.
                return new FragmentChooseSecurityQuestionBinding((RelativeLayout) rootView,
                        confirmButton);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentChooseSecurityQuestionBinding$Exception e) {
            return null;
        }
    }
}
