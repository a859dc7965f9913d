/*
 * Binds fragment_self_id: three TextInputEditText fields, a SwitchMaterial and a save
 * MaterialButton under a RelativeLayout root. bind follows a find-or-throw sequence over the five
 * children in field order. That sequence is wrapped in a try that catches
 * FragmentSelfIdBinding$IOException and then returns null. A caller of bind or inflate can
 * therefore get null back and should check for it before touching the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentSelfIdBinding$IOException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentSelfIdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText firstNameEt;

    @NonNull
    public final TextInputEditText lastNameEt;

    @NonNull
    public final TextInputEditText ssnEt;

    @NonNull
    public final SwitchMaterial enabledSwitch;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Private; instances come only from bind after every child was found.
     */
    private FragmentSelfIdBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText firstNameEt, @NonNull TextInputEditText lastNameEt,
            @NonNull TextInputEditText ssnEt, @NonNull SwitchMaterial enabledSwitch,
            @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.firstNameEt = firstNameEt;
        this.lastNameEt = lastNameEt;
        this.ssnEt = ssnEt;
        this.enabledSwitch = enabledSwitch;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelfIdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment is the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_self_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns whatever bind returns, including null from its catch branch.
        return bind(root);
    }

    @NonNull
    public static FragmentSelfIdBinding bind(@NonNull View rootView) {
        try {
            int id;
            // id records the current lookup, so the exception below names the first missing view.
            // For example, with ssnEt absent, the two name fields pass and id is R.id.ssnEt at the
            // break.
            missingId: {
                id = R.id.firstNameEt;
                TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
                if (firstNameEt == null) {
                    break missingId;
                }

                id = R.id.lastNameEt;
                TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
                if (lastNameEt == null) {
                    break missingId;
                }

                id = R.id.ssnEt;
                TextInputEditText ssnEt = ViewBindings.findChildViewById(rootView, id);
                if (ssnEt == null) {
                    break missingId;
                }

                id = R.id.enabledSwitch;
                SwitchMaterial enabledSwitch = ViewBindings.findChildViewById(rootView, id);
                if (enabledSwitch == null) {
                    break missingId;
                }

                id = R.id.saveButton;
                MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                if (saveButton == null) {
                    break missingId;
                }

                // Requires the root to be a RelativeLayout; any other root type throws
                // ClassCastException.
                return new FragmentSelfIdBinding((RelativeLayout) rootView, firstNameEt, lastNameEt,
                        ssnEt, enabledSwitch, saveButton);
            }
            String missingId = rootView.getResources().getResourceName(id);
            // Thrown after a break, carrying the resource name of the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentSelfIdBinding$IOException e) {
            // Any FragmentSelfIdBinding$IOException raised inside the try ends binding here with
            // no holder.
            return null;
        }
    }
}
