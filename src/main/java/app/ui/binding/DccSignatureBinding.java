/*
 * Binds the dcc_signature layout under a RelativeLayout root: a SignatureView, two plain views
 * named swipeView and hiddenView, and clear, save and submit buttons. inflate builds the tree, and
 * bind looks up the six ids in field order. The binding is constructed only when all six are
 * found, so every public field is non-null.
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
import com.elrifen.ezreceipts.a_framework.ui.submit_flow.SignatureView;
import com.google.android.material.button.MaterialButton;

public final class DccSignatureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SignatureView signatureView;

    /**
     * Typed as plain View, so any view class under this id is accepted; the same holds for
     * hiddenView.
     */
    @NonNull
    public final View swipeView;

    @NonNull
    public final View hiddenView;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton submitButton;

    private DccSignatureBinding(@NonNull RelativeLayout rootView,
            @NonNull SignatureView signatureView, @NonNull View swipeView, @NonNull View hiddenView,
            @NonNull MaterialButton clearButton, @NonNull MaterialButton saveButton,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.signatureView = signatureView;
        this.swipeView = swipeView;
        this.hiddenView = hiddenView;
        this.clearButton = clearButton;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DccSignatureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; it is then added to parent
        // only when attachToParent is true, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dcc_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DccSignatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.signatureView;
            // findChildViewById is generic, so the result is cast to SignatureView on assignment;
            // a view of another class under this id throws ClassCastException rather than reaching
            // the null check.
            SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.swipeView;
            View swipeView = ViewBindings.findChildViewById(rootView, id);
            if (swipeView == null) {
                break missingId;
            }

            id = R.id.hiddenView;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }

            id = R.id.clearButton;
            MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so binding a root of another layout class
            // throws.
            return new DccSignatureBinding((RelativeLayout) rootView, signatureView, swipeView,
                    hiddenView, clearButton, saveButton, submitButton);
        }
        // Turns the saved id into its full resource name, such as package:id/clearButton, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
