/*
 * Holds the views of fragment_new_receipt_options: a description MaterialTextView and two
 * MaterialButtons, all as final fields beside the RelativeLayout root. Callers either inflate the
 * layout or pass an existing tree to bind. Both paths end in bind, which returns a holder only
 * when all three children are present.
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
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNewReceiptOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Private, so the only way to obtain an instance is through bind, which has already checked
     * every argument for null.
     */
    private FragmentNewReceiptOptionsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView descriptionText, @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewReceiptOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params and attachment happens in the next step, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_new_receipt_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewReceiptOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss. The break skips the constructor
        // and lands on the exception below, with id still set to the failing resource.
        missingId: {
            id = R.id.descriptionText;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Reached only when descriptionText was found. A missing primaryButton is reported as
            // primaryButton even if secondaryButton is missing too.
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new FragmentNewReceiptOptionsBinding((RelativeLayout) rootView, descriptionText,
                    primaryButton, secondaryButton);
        }
        // Only reached through a break, so id here is never a lookup that succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
