/*
 * Binds the payment-amount layout: a RelativeLayout root with a selected-claims view, a
 * card-transactions view, three LabeledInputField inputs for amount, account number and invoice
 * number, and a continue button. inflate loads the layout and passes its root to bind, which
 * resolves all six children in a fixed order and hands them to the private constructor. A child
 * that is not found stops the lookups at that point and ends in a NullPointerException naming it,
 * so every public field on a returned instance is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.CardTransactionsView;
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.SelectedClaimsView;
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.LabeledInputField;
import com.google.android.material.button.MaterialButton;

public final class FragmentEnterPaymentAmountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SelectedClaimsView selectedClaimsView;

    @NonNull
    public final CardTransactionsView cardTransactionsView;

    /**
     * The three input fields share one view type, so only their ids tell them apart; swapping two
     * ids in bind would still compile but bind the wrong inputs.
     */
    @NonNull
    public final LabeledInputField amountField;

    @NonNull
    public final LabeledInputField accountNumberField;

    @NonNull
    public final LabeledInputField invoiceNumberField;

    @NonNull
    public final MaterialButton btnContinue;

    private FragmentEnterPaymentAmountBinding(@NonNull RelativeLayout rootView,
            @NonNull SelectedClaimsView selectedClaimsView,
            @NonNull CardTransactionsView cardTransactionsView,
            @NonNull LabeledInputField amountField, @NonNull LabeledInputField accountNumberField,
            @NonNull LabeledInputField invoiceNumberField, @NonNull MaterialButton btnContinue) {
        this.rootView = rootView;
        this.selectedClaimsView = selectedClaimsView;
        this.cardTransactionsView = cardTransactionsView;
        this.amountField = amountField;
        this.accountNumberField = accountNumberField;
        this.invoiceNumberField = invoiceNumberField;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterPaymentAmountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for parent. When
        // attachToParent is true, the add happens on the next lines, which need a non-null parent.
        View root = inflater.inflate(R.layout.pick_and_process_enter_amount_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPaymentAmountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and id tracks the current one, so when two children are
        // missing only the earlier is reported. For example, if amountField and btnContinue are
        // both absent, the message names amountField.
        missingId: {
            id = R.id.selectedClaimsView;
            SelectedClaimsView selectedClaimsView = ViewBindings.findChildViewById(rootView, id);
            if (selectedClaimsView == null) {
                break missingId;
            }

            id = R.id.cardTransactionsView;
            CardTransactionsView cardTransactionsView = ViewBindings.findChildViewById(rootView, id);
            if (cardTransactionsView == null) {
                break missingId;
            }

            id = R.id.amountField;
            LabeledInputField amountField = ViewBindings.findChildViewById(rootView, id);
            if (amountField == null) {
                break missingId;
            }

            id = R.id.accountNumberField;
            LabeledInputField accountNumberField = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberField == null) {
                break missingId;
            }

            id = R.id.invoiceNumberField;
            LabeledInputField invoiceNumberField = ViewBindings.findChildViewById(rootView, id);
            if (invoiceNumberField == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null; the cast requires the layout
            // root to be a RelativeLayout.
            return new FragmentEnterPaymentAmountBinding((RelativeLayout) rootView,
                    selectedClaimsView, cardTransactionsView, amountField, accountNumberField,
                    invoiceNumberField, btnContinue);
        }
        // Builds the message from the id left by the break, turning the int into its
        // package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
