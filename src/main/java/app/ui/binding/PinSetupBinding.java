/*
 * Holds direct references to the views of the PIN setup layout so callers need no per-view
 * lookups. A binding comes either from inflate, which inflates the layout and then calls bind, or
 * from bind on a view inflated elsewhere. bind resolves every required child once, in a fixed
 * order. It either returns a fully populated instance or throws, so no field of a returned binding
 * is null.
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
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PinSetupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView createPinTitleLabelTv;

    @NonNull
    public final MaterialTextView createPinDescriptionLabelTv;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final MaterialTextView pinErrorLabelTv;

    @NonNull
    public final MaterialButton nextBtn;

    @NonNull
    public final MaterialButton skipBtn;

    /**
     * Private, so bind is the only way in; it passes only views it has already checked for null.
     */
    private PinSetupBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView createPinTitleLabelTv,
            @NonNull MaterialTextView createPinDescriptionLabelTv, @NonNull PinView pinView,
            @NonNull MaterialTextView pinErrorLabelTv, @NonNull MaterialButton nextBtn,
            @NonNull MaterialButton skipBtn) {
        this.rootView = rootView;
        this.createPinTitleLabelTv = createPinTitleLabelTv;
        this.createPinDescriptionLabelTv = createPinDescriptionLabelTv;
        this.pinView = pinView;
        this.pinErrorLabelTv = pinErrorLabelTv;
        this.nextBtn = nextBtn;
        this.skipBtn = skipBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinSetupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for the
        // root without adding it. Adding happens below, so attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragmentPinSetup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinSetupBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the shared throw below. id always
        // holds the last ID looked up, so the message names the first missing view in this order.
        // For example, if pinView and skipBtn are both absent, the error names pinView and skipBtn
        // is never searched.
        missingId: {
            id = R.id.createPinTitleLabelTv;
            MaterialTextView createPinTitleLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (createPinTitleLabelTv == null) {
                break missingId;
            }

            id = R.id.createPinDescriptionLabelTv;
            MaterialTextView createPinDescriptionLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (createPinDescriptionLabelTv == null) {
                break missingId;
            }

            id = R.id.pinView;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.pinErrorLabelTv;
            MaterialTextView pinErrorLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (pinErrorLabelTv == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.skipBtn;
            MaterialButton skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            // The cast assumes the bound root is a RelativeLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new PinSetupBinding((RelativeLayout) rootView, createPinTitleLabelTv,
                    createPinDescriptionLabelTv, pinView, pinErrorLabelTv, nextBtn, skipBtn);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
