/*
 * Binds the fragment_custom_instructions layout to its RelativeLayout root, a text view for the
 * instructions and a next button. inflate creates the tree unattached, optionally adds it to
 * parent, and passes it to bind. bind looks up instructionsTv and then nextBtn and constructs the
 * binding when both exist, otherwise throwing a NullPointerException naming the first missing ID.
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
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCustomInstructionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView instructionsTv;

    @NonNull
    public final MaterialButton nextBtn;

    private FragmentCustomInstructionsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView instructionsTv, @NonNull MaterialButton nextBtn) {
        this.rootView = rootView;
        this.instructionsTv = instructionsTv;
        this.nextBtn = nextBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomInstructionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind casts to
        // RelativeLayout; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_custom_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomInstructionsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID that came back null.
        missingId: {
            id = R.id.instructionsTv;
            MaterialTextView instructionsTv = ViewBindings.findChildViewById(rootView, id);
            if (instructionsTv == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new FragmentCustomInstructionsBinding((RelativeLayout) rootView, instructionsTv,
                    nextBtn);
        }
        // Example: if instructionsTv is absent, the break happens before nextBtn is looked up, so
        // the message names instructionsTv even when nextBtn is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
