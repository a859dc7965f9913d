/*
 * Ties the view5 layout to typed fields. inflate builds the view tree and hands it to bind, which
 * finds the cancel and submit buttons under the RelativeLayout root. bind fails at once if either
 * button is missing, and callers then use the public fields and getRoot.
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

public final class ClaimsAiEntryDecisionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton submitButton;

    private ClaimsAiEntryDecisionBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton cancelButton, @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClaimsAiEntryDecisionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, because with attach true it would return parent, and
        // bind needs the inflated root itself; attaching happens afterwards instead.
        View root = inflater.inflate(R.layout.view5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClaimsAiEntryDecisionBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup comes back null, break jumps past the return with id still naming that
        // view, so a missing submitButton yields a message ending in id/submitButton.
        missingId: {
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new ClaimsAiEntryDecisionBinding((RelativeLayout) rootView, cancelButton,
                    submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
