/*
 * Binds the fragment_mfa_enter_code layout to its RelativeLayout root, a code input field, an
 * error text view and a submit button. inflate creates the tree unattached, optionally adds it to
 * parent and calls bind. bind rejects a null root, then resolves the three children with direct
 * findViewById calls and casts inside the constructor call, so each field holds whatever
 * findViewById returns for its ID.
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

public final class FragmentMfaEnterCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final MaterialButton submitButton;

    private FragmentMfaEnterCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText codeInput,
            @NonNull MaterialTextView errorText, @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMfaEnterCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_mfa_enter_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMfaEnterCodeBinding bind(@NonNull View rootView) {
        try {
            // Fails fast on a null root with the message "rootView" before any lookup is
            // attempted.
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            // Children are looked up in argument order: code input, error text, submit button; the
            // root must be a RelativeLayout and each found view must match its cast, or
            // ClassCastException is thrown.
            return new FragmentMfaEnterCodeBinding((RelativeLayout) rootView,
                (TextInputEditText) rootView.findViewById(R.id.codeInput),
                (MaterialTextView) rootView.findViewById(R.id.errorText),
                (MaterialButton) rootView.findViewById(R.id.submitButton));
        } catch (FragmentMfaEnterCodeBinding$Exception e) {
            return null;
        }
    }
}
