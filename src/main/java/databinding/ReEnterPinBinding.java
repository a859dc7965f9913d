/*
 * Binds the PIN re-entry layout: a RelativeLayout root with a title text, a PinView, an error text
 * and a save button, each held as a typed final field. inflate loads the layout and passes the
 * root to bind, which resolves the four children in order before calling the private constructor.
 * The class reads and sets nothing on these views; it only locates and holds them.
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
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ReEnterPinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView reEnterTitleLabelTv;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final MaterialTextView errorTv;

    @NonNull
    public final MaterialButton saveBtn;

    private ReEnterPinBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView reEnterTitleLabelTv, @NonNull PinView pinView,
            @NonNull MaterialTextView errorTv, @NonNull MaterialButton saveBtn) {
        this.rootView = rootView;
        this.reEnterTitleLabelTv = reEnterTitleLabelTv;
        this.pinView = pinView;
        this.errorTv = errorTv;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReEnterPinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent only for layout params; attaching is left to the explicit
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_reenter_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReEnterPinBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the thrown message names the first absent child. If
        // pinView and saveBtn are both missing, only R.id.pinView is reported.
        missingId: {
            id = R.id.reEnterTitleLabelTv;
            MaterialTextView reEnterTitleLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (reEnterTitleLabelTv == null) {
                break missingId;
            }

            id = R.id.pinView;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.errorTv;
            MaterialTextView errorTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // Reached only when all four views are found; the root must be a RelativeLayout or the
            // cast throws.
            return new ReEnterPinBinding((RelativeLayout) rootView, reEnterTitleLabelTv, pinView,
                    errorTv, saveBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
