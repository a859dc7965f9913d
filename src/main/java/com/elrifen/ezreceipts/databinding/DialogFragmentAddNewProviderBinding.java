/*
 * Binds the dialog_fragment_add_new_provider layout to typed fields. inflate builds the view tree
 * and hands it to bind, which finds the title text, the provider input field, the warning text and
 * the submit button under the root, and throws if any is absent. Every field is final and set once
 * by the private constructor, so a binding is only ever obtained through inflate or bind.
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
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.LabeledInputField;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentAddNewProviderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LabeledInputField providerLayout;

    @NonNull
    public final MaterialTextView warningTv;

    @NonNull
    public final MaterialButton submitButton;

    private DialogFragmentAddNewProviderBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView titleText, @NonNull LabeledInputField providerLayout,
            @NonNull MaterialTextView warningTv, @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.providerLayout = providerLayout;
        this.warningTv = warningTv;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAddNewProviderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the parent still supplies layout params. The
        // manual addView then attaches it, and a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.dialog_fragment_add_new_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAddNewProviderBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id last looked up, so a break out of this block leaves it naming the
        // first missing view in lookup order.
        missingId: {
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.providerLayout;
            LabeledInputField providerLayout = ViewBindings.findChildViewById(rootView, id);
            if (providerLayout == null) {
                break missingId;
            }

            id = R.id.warningTv;
            MaterialTextView warningTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTv == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new DialogFragmentAddNewProviderBinding((RelativeLayout) rootView, titleText,
                    providerLayout, warningTv, submitButton);
        }
        // A layout lacking warningTv, for example, gets past titleText and providerLayout and
        // reports the warningTv resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
