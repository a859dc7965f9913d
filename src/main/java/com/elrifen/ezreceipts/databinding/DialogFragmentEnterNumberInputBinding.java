/*
 * Gives typed, non-null access to the number-entry dialog layout: its root RelativeLayout, the
 * number field, the warning text and the confirm button. inflate builds the view tree and passes
 * it to bind, which looks the three children up by id in a fixed order and returns a holder only
 * when all are found, otherwise throwing for the first one missing.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentEnterNumberInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText numberInputEditText;

    @NonNull
    public final MaterialTextView warningTv;

    @NonNull
    public final MaterialButton confirmButton;

    private DialogFragmentEnterNumberInputBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText numberInputEditText, @NonNull MaterialTextView warningTv,
            @NonNull MaterialButton confirmButton) {
        this.rootView = rootView;
        this.numberInputEditText = numberInputEditText;
        this.warningTv = warningTv;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentEnterNumberInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that bind always receives the layout's own root;
        // parent, when given, still supplies the layout params, and the view is added by hand only
        // afterwards.
        View root = inflater.inflate(R.layout.dialog_fragment_enter_number_input, parent, false);
        if (attachToParent) {
            // A null parent works only with attachToParent false; with true this call has no
            // parent to add to and throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentEnterNumberInputBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found, so the code after the block can name it.
        missingId: {
            id = R.id.numberInputEditText;
            TextInputEditText numberInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (numberInputEditText == null) {
                break missingId;
            }

            id = R.id.warningTv;
            MaterialTextView warningTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTv == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root class throws ClassCastException
            // here.
            return new DialogFragmentEnterNumberInputBinding((RelativeLayout) rootView,
                    numberInputEditText, warningTv, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
