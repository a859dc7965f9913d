/*
 * Gives typed access to the two buttons, button bar, message and title of the
 * pnp_settings_confirmation layout. inflate creates the tree and hands its root to bind. bind
 * looks up the five children in order and builds a binding once all are found. A missing view
 * leads to an exception naming its ID. The lookups run inside a try whose catch returns null for
 * one imported exception type, so callers must be ready for a null binding.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentPnpSettingsConfirmationBinding$NullPointerException;

public final class PnpSettingsConfirmationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialTextView titleText;

    private PnpSettingsConfirmationBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
            @NonNull LinearLayout buttonBar, @NonNull MaterialTextView messageText,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns bind's result unchanged, which is null whenever bind reaches its catch branch.
     */
    public static PnpSettingsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pnp_settings_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PnpSettingsConfirmationBinding bind(@NonNull View rootView) {
        // Only FragmentPnpSettingsConfirmationBinding$NullPointerException is caught here, and in
        // that case bind returns null instead of a binding.
        try {
            int id;
            missingId: {
                // Lookup order is confirm_button, cancel_button, button_bar, confirmation_message,
                // confirmation_title. id always holds the ID tried last, so it names the first
                // missing view.
                id =R.id.confirm_button;
                MaterialButton confirmButton= ViewBindings.findChildViewById(rootView,id);
                if (confirmButton == null) {
                    break missingId;
                }

                id =R.id.cancel_button;
                MaterialButton cancelButton= ViewBindings.findChildViewById(rootView,id);
                if (cancelButton == null) {
                    break missingId;
                }

                id =R.id.button_bar;
                LinearLayout buttonBar= ViewBindings.findChildViewById(rootView,id);
                if (buttonBar == null) {
                    break missingId;
                }

                // The constructor takes the views in this same order: confirm, cancel, bar,
                // message, then title.
                id =R.id.confirmation_message;
                MaterialTextView messageText= ViewBindings.findChildViewById(rootView,id);
                if (messageText == null) {
                    break missingId;
                }

                id =R.id.confirmation_title;
                MaterialTextView titleText= ViewBindings.findChildViewById(rootView,id);
                if (titleText != null) {
                    // Reached only when all five views exist; the root must be a RelativeLayout or
                    // the cast throws ClassCastException.
                    return new PnpSettingsConfirmationBinding((RelativeLayout) rootView, confirmButton,
                        cancelButton, buttonBar, messageText, titleText);
                }
            }
            Resources res = rootView.getResources();
            // Integer.parseInt("0") is 0, so the resource name of id is always used. For example,
            // a missing title gives a name ending in id/confirmation_title.
            String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } catch (FragmentPnpSettingsConfirmationBinding$NullPointerException e) {
            return null;
        }
    }
}
