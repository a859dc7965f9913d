/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root plus eight
 * children for a photo icon and label, first and last name fields, a dropdown and a submit button.
 * inflate builds the view tree from R.layout.fragmentAddDependentLayout, optionally adds it to the
 * parent, then hands the root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only when every lookup succeeds. The fields are final, so one instance
 * keeps referring to the same view tree, and callers reach the root through getRoot.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddDependentBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView addPhotoLbl;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout dropdownLayout;

    @NonNull
    public final MaterialAutoCompleteTextView dropdownInput;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Private, so instances come from bind, which has already null-checked every argument it
     * passes here.
     */
    private FragmentAddDependentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView icon,
            @NonNull MaterialTextView addPhotoLbl, @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputLayout lastNameLayout, @NonNull TextInputLayout dropdownLayout,
            @NonNull MaterialAutoCompleteTextView dropdownInput,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.addPhotoLbl = addPhotoLbl;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.dropdownLayout = dropdownLayout;
        this.dropdownInput = dropdownInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddDependentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own top view
        // rather than the parent, which is what bind casts to RelativeLayout; attaching is done
        // afterwards by hand. When attachToParent is true, parent must be non-null for addView to
        // succeed.
        View root = inflater.inflate(R.layout.fragmentAddDependentLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddDependentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Each step assigns id before its lookup and breaks out on null; only a run in which all
        // eight lookups succeed reaches the return, so the code after the block runs solely for a
        // missing view.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.addPhotoLbl;
            MaterialTextView addPhotoLbl = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoLbl == null) {
                break missingId;
            }

            id = R.id.firstNameLayout;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.lastNameLayout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.dropdownLayout;
            TextInputLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLayout == null) {
                break missingId;
            }

            id = R.id.dropdownInput;
            MaterialAutoCompleteTextView dropdownInput = ViewBindings.findChildViewById(rootView, id);
            if (dropdownInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast requires the root view to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentAddDependentBinding((RelativeLayout) rootView, contentLayout, icon,
                    addPhotoLbl, firstNameLayout, lastNameLayout, dropdownLayout, dropdownInput,
                    submitButton);
        }
        // Example: if dropdownLayout is absent, the first five lookups succeed, id is left as
        // R.id.dropdownLayout, and dropdownInput and submitButton are never looked up, so the
        // message names dropdownLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
