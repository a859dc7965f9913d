/*
 * Gives typed, final references to the six child views of the enter-amount dialog layout, whose
 * root must be a RelativeLayout. inflate builds the tree from
 * R.layout.dialog_fragment_enter_amount_input and passes its root to bind. bind looks up every
 * required child by ID and either returns a complete binding or throws, naming the first ID it
 * could not find.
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
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.LabeledInputField;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentEnterAmountInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView benefitMonthTv;

    @NonNull
    public final MaterialTextView balanceTv;

    @NonNull
    public final LabeledInputField amountInputField;

    @NonNull
    public final MaterialTextView warningTv;

    @NonNull
    public final SwitchMaterial switchMaterial;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Private, so instances come only from bind, and only after every view lookup has succeeded.
     */
    private DialogFragmentEnterAmountInputBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView benefitMonthTv, @NonNull MaterialTextView balanceTv,
            @NonNull LabeledInputField amountInputField, @NonNull MaterialTextView warningTv,
            @NonNull SwitchMaterial switchMaterial, @NonNull MaterialButton confirmButton) {
        this.rootView = rootView;
        this.benefitMonthTv = benefitMonthTv;
        this.balanceTv = balanceTv;
        this.amountInputField = amountInputField;
        this.warningTv = warningTv;
        this.switchMaterial = switchMaterial;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentEnterAmountInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, while
        // parent still supplies layout params. Attaching by hand afterwards keeps bind working on
        // that root.
        View root = inflater.inflate(R.layout.dialog_fragment_enter_amount_input, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentEnterAmountInputBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing view's ID.
        // Lookups run in field order and stop at the first null.
        missingId: {
            id = R.id.benefitMonthTv;
            MaterialTextView benefitMonthTv = ViewBindings.findChildViewById(rootView, id);
            if (benefitMonthTv == null) {
                break missingId;
            }

            id = R.id.balanceTv;
            MaterialTextView balanceTv = ViewBindings.findChildViewById(rootView, id);
            if (balanceTv == null) {
                break missingId;
            }

            id = R.id.amountInputField;
            LabeledInputField amountInputField = ViewBindings.findChildViewById(rootView, id);
            if (amountInputField == null) {
                break missingId;
            }

            id = R.id.warningTv;
            MaterialTextView warningTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTv == null) {
                break missingId;
            }

            id = R.id.switchMaterial;
            SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
            if (switchMaterial == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new DialogFragmentEnterAmountInputBinding((RelativeLayout) rootView,
                    benefitMonthTv, balanceTv, amountInputField, warningTv, switchMaterial,
                    confirmButton);
        }
        // Reached only by a break. getResourceName turns the numeric ID into a readable name such
        // as package:id/warningTv for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
