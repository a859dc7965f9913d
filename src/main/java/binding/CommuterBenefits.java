/*
 * View binding for the fragmentEnterBarcodeManually layout, whose root is a LinearLayout holding a
 * text input, a warning text and a submit button. inflate builds the view tree and hands its root
 * to bind. bind finds each required child by id and builds the binding only when all three are
 * present; otherwise it throws, naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class CommuterBenefits implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText enterBarcodeEt;

    @NonNull
    public final TextView warningTv;

    @NonNull
    public final MaterialButton submitBtn;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private CommuterBenefits(@NonNull LinearLayout rootView, @NonNull TextInputEditText enterBarcodeEt,
            @NonNull TextView warningTv, @NonNull MaterialButton submitBtn) {
        this.rootView = rootView;
        this.enterBarcodeEt = enterBarcodeEt;
        this.warningTv = warningTv;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommuterBenefits inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than the
        // parent, while the parent still supplies layout params. Attaching is done by hand just
        // below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragmentEnterBarcodeManually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommuterBenefits bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.enterBarcodeEt;
            TextInputEditText enterBarcodeEt = ViewBindings.findChildViewById(rootView, id);
            if (enterBarcodeEt == null) {
                break missingId;
            }

            id = R.id.warningTv;
            TextView warningTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTv == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new CommuterBenefits((LinearLayout) rootView, enterBarcodeEt, warningTv, submitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
