/*
 * Binds the two-factor PIN entry layout and exposes its PIN field, error text and submit button.
 * inflate builds the tree from fragment_two_fa_enter_pin, attaches it only when attachToParent is
 * true, and passes it to bind, which casts the root and looks up the three children.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTwoFaEnterPinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final MaterialButton submitButton;

    private FragmentTwoFaEnterPinBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText pinInput,
            @NonNull MaterialTextView errorText, @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.pinInput = pinInput;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwoFaEnterPinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_two_fa_enter_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTwoFaEnterPinBinding bind(@NonNull View rootView) {
        // Checks for a null root here, because the @NonNull annotation does not reject null at run
        // time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Children are found with findViewById and cast without a presence check, so a missing id
        // leaves that field null instead of throwing. A view of the wrong type, or a root that is
        // not a RelativeLayout, fails with ClassCastException.
        return new FragmentTwoFaEnterPinBinding((RelativeLayout) rootView,
                (TextInputEditText) rootView.findViewById(R.id.pinInput),
                (MaterialTextView) rootView.findViewById(R.id.errorText),
                (MaterialButton) rootView.findViewById(R.id.submitButton));
    }
}
