package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrifen.ezreceipts.R;

public final class FragmentMfaEnterCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentMfaEnterCodeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMfaEnterCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mfa_enter_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMfaEnterCodeBinding bind(@NonNull View rootView) {
        try {
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            return new FragmentMfaEnterCodeBinding((RelativeLayout) rootView);
        } catch (FragmentMfaEnterCodeBinding$Exception e) {
            return null;
        }
    }
}
