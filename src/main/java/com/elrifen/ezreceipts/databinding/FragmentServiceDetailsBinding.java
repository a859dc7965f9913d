/*
 * Wraps the service-details layout, exposing only its root RelativeLayout; no child views are
 * looked up, so bind cannot fail for a missing id.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrifen.ezreceipts.R;

public final class FragmentServiceDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentServiceDetailsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_service_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceDetailsBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException named "rootView", since
        // the @NonNull mark does not stop null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RelativeLayout throws ClassCastException.
        return new FragmentServiceDetailsBinding((RelativeLayout) rootView);
    }
}
