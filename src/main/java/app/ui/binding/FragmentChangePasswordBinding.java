/*
 * Wraps the change-password layout beneath a RelativeLayout root: a username label, three
 * TextInputEditText fields for the old, new and confirmed password, two error labels, and a button
 * field named btnSignup. bind resolves each view by ID and throws a NullPointerException naming
 * the first absent one. inflate inflates R.layout.fragmentChangePassword and then calls bind on
 * the result.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentChangePasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView lblUsername;

    /**
     * Nothing in this class reads or compares the three password fields; it only exposes them.
     */
    @NonNull
    public final TextInputEditText oldPass;

    @NonNull
    public final TextInputEditText newPass;

    @NonNull
    public final TextInputEditText confirmNewPass;

    @NonNull
    public final MaterialTextView lblError;

    @NonNull
    public final MaterialTextView lblErrorMessage;

    @NonNull
    public final MaterialButton btnSignup;

    private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView lblUsername, @NonNull TextInputEditText oldPass,
            @NonNull TextInputEditText newPass, @NonNull TextInputEditText confirmNewPass,
            @NonNull MaterialTextView lblError, @NonNull MaterialTextView lblErrorMessage,
            @NonNull MaterialButton btnSignup) {
        this.rootView = rootView;
        this.lblUsername = lblUsername;
        this.oldPass = oldPass;
        this.newPass = newPass;
        this.confirmNewPass = confirmNewPass;
        this.lblError = lblError;
        this.lblErrorMessage = lblErrorMessage;
        this.btnSignup = btnSignup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation passes parent for layout params but does not attach, so bind gets the layout's
        // own root. Attaching happens next only if requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragmentChangePassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run here, each preceded by recording its ID. The block's only normal exit
        // is the return below, so any break means one required view was missing and id names it.
        missingId: {
            id = R.id.lblUsername;
            MaterialTextView lblUsername = ViewBindings.findChildViewById(rootView, id);
            if (lblUsername == null) {
                break missingId;
            }

            id = R.id.oldPass;
            TextInputEditText oldPass = ViewBindings.findChildViewById(rootView, id);
            if (oldPass == null) {
                break missingId;
            }

            id = R.id.newPass;
            TextInputEditText newPass = ViewBindings.findChildViewById(rootView, id);
            if (newPass == null) {
                break missingId;
            }

            id = R.id.confirmNewPass;
            TextInputEditText confirmNewPass = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPass == null) {
                break missingId;
            }

            id = R.id.lblError;
            MaterialTextView lblError = ViewBindings.findChildViewById(rootView, id);
            if (lblError == null) {
                break missingId;
            }

            id = R.id.lblErrorMessage;
            MaterialTextView lblErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (lblErrorMessage == null) {
                break missingId;
            }

            id = R.id.btnSignup;
            MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
            if (btnSignup == null) {
                break missingId;
            }

            // Casting to RelativeLayout assumes the layout's root type. A different root throws
            // ClassCastException after the lookups succeed.
            return new FragmentChangePasswordBinding((RelativeLayout) rootView, lblUsername,
                    oldPass, newPass, confirmNewPass, lblError, lblErrorMessage, btnSignup);
        }
        // Reached only via break. The message carries a name like package:id/newPass rather than
        // the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
