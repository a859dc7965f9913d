/*
 * Wraps the inflated Telda BEX settings layout and holds typed references to its direct-pay switch
 * and action button. inflate builds the view tree, attaches it only when asked, and passes it to
 * bind. bind finds both children by id and creates the binding only when both are present.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentTeldaBexSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchMaterial directPaySwitch;

    @NonNull
    public final MaterialButton actionButton;

    private FragmentTeldaBexSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchMaterial directPaySwitch, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.directPaySwitch = directPaySwitch;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeldaBexSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToParent false so it gets the parent's LayoutParams,
        // and attaching is left to the caller's flag.
        View root = inflater.inflate(R.layout.teldaBexSettingsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeldaBexSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first child that was not found.
        missingId: {
            id = R.id.directPaySwitch;
            SwitchMaterial directPaySwitch = ViewBindings.findChildViewById(rootView, id);
            if (directPaySwitch == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentTeldaBexSettingsBinding((RelativeLayout) rootView, directPaySwitch,
                    actionButton);
        }
        // getResourceName turns the int id into its resource name so the message says which view
        // is absent. The switch is checked first, so if both children are missing, the switch is
        // the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
