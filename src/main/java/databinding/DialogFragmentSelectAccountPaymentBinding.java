/*
 * Binds the select-account payment dialog layout, a RelativeLayout root holding a SwitchMaterial,
 * a RecyclerView and a MaterialButton, to typed fields. inflate builds the tree and passes it to
 * bind. bind finds the three children by id in a fixed order and returns a binding only when all
 * are present, otherwise it throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogFragmentSelectAccountPaymentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchMaterial enableSwitch;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialButton actionButton;

    private DialogFragmentSelectAccountPaymentBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchMaterial enableSwitch, @NonNull RecyclerView itemList,
            @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.enableSwitch = enableSwitch;
        this.itemList = itemList;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSelectAccountPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attaching is left to the flag below; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_select_account_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentSelectAccountPaymentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the error names the first missing view: with the
        // switch found but no list, the loop breaks at itemList and that id is reported, even if
        // the button is also absent.
        missingId: {
            id = R.id.enableSwitch;
            SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new DialogFragmentSelectAccountPaymentBinding((RelativeLayout) rootView,
                    enableSwitch, itemList, actionButton);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
