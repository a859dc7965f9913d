/*
 * Binds the fragment_login layout, rooted at a LinearLayout, to email and password inputs, a
 * remember-me switch, a login button and a forgot-password button. inflate creates the tree
 * unattached, optionally adds it to parent and calls bind. Instead of a labelled chain of checked
 * lookups, bind resolves each child with a direct findViewById call and a cast inside the
 * constructor call, so each field holds whatever findViewById returns for its ID.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final SwitchMaterial rememberMeSwitch;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialButton forgotPasswordButton;

    private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText passwordInput, @NonNull SwitchMaterial rememberMeSwitch,
            @NonNull MaterialButton loginButton, @NonNull MaterialButton forgotPasswordButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.rememberMeSwitch = rememberMeSwitch;
        this.loginButton = loginButton;
        this.forgotPasswordButton = forgotPasswordButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind casts to
        // LinearLayout; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with a NullPointerException whose message is "rootView",
        // before any findViewById call is made on it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Children are resolved in argument order: email, password, switch, login, forgot
        // password. The root must be a LinearLayout, and each found view must match its cast, or
        // ClassCastException is thrown.
        return new FragmentLoginBinding((LinearLayout) rootView,
                (TextInputEditText) rootView.findViewById(R.id.emailInput),
                (TextInputEditText) rootView.findViewById(R.id.passwordInput),
                (SwitchMaterial) rootView.findViewById(R.id.rememberMeSwitch),
                (MaterialButton) rootView.findViewById(R.id.loginButton),
                (MaterialButton) rootView.findViewById(R.id.forgotPasswordButton));
    }
}
