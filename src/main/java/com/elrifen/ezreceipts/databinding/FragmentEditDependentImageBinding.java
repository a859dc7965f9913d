/*
 * Wraps the edit-dependent-image layout, a LinearLayout root holding an image and save, delete and
 * cancel buttons, in one holder whose public fields are set once and never reassigned. Callers get
 * it from inflate, which creates the views, or from bind, which takes an existing tree; either way
 * all four children must exist or no holder is made.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEditDependentImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final MaterialButton cancelButton;

    private FragmentEditDependentImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull MaterialButton saveButton, @NonNull MaterialButton deleteButton,
            @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditDependentImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false keeps the returned view the layout root rather than the
        // parent, which bind needs; the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_edit_dependent_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditDependentImageBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in declared order and stop at the first null: with both saveButton
        // and cancelButton absent, the exception names saveButton only.
        missingId: {
            id = R.id.imageView;
            // findChildViewById searches below the root, not the root itself, and a view found
            // with the id but of another class fails the implicit cast to ImageView with
            // ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            return new FragmentEditDependentImageBinding((LinearLayout) rootView, imageView, saveButton,
                    deleteButton, cancelButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
