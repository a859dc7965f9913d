/*
 * Binds the forgot-password layout to final public fields: an email TextInputEditText, an error
 * text, and send, resend and done buttons under a RelativeLayout root. inflate builds the tree
 * from R.layout.fragment_forgot_password and hands it to bind, which checks the five views in
 * order. bind throws naming the first missing ID, and catches
 * FragmentForgotPasswordBinding$ArrayOutOfBoundsException around that work.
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
import com.elrifen.ezreceipts.databinding.FragmentForgotPasswordBinding$ArrayOutOfBoundsException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText emailAddressEt;

    @NonNull
    public final MaterialTextView errorTv;

    @NonNull
    public final MaterialButton sendPasswordBtn;

    @NonNull
    public final MaterialButton resendBtn;

    @NonNull
    public final MaterialButton doneBtn;

    /**
     * Private, so every instance comes from bind with all five views already resolved.
     */
    private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText emailAddressEt, @NonNull MaterialTextView errorTv,
            @NonNull MaterialButton sendPasswordBtn, @NonNull MaterialButton resendBtn,
            @NonNull MaterialButton doneBtn) {
        this.rootView = rootView;
        this.emailAddressEt = emailAddressEt;
        this.errorTv = errorTv;
        this.sendPasswordBtn = sendPasswordBtn;
        this.resendBtn = resendBtn;
        this.doneBtn = doneBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout root, not parent, is returned. It is added to
        // parent afterwards only on request.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        try {
            int id;
            // id always holds the ID of the view being searched. For instance, if only resendBtn
            // is absent, id stays R.id.resendBtn and doneBtn is never looked up.
            missingId: {
                id = R.id.emailAddressEt;
                TextInputEditText emailAddressEt = ViewBindings.findChildViewById(rootView, id);
                if (emailAddressEt == null) {
                    break missingId;
                }

                id = R.id.errorTv;
                MaterialTextView errorTv = ViewBindings.findChildViewById(rootView, id);
                if (errorTv == null) {
                    break missingId;
                }

                id = R.id.sendPasswordBtn;
                MaterialButton sendPasswordBtn = ViewBindings.findChildViewById(rootView, id);
                if (sendPasswordBtn == null) {
                    break missingId;
                }

                id = R.id.resendBtn;
                MaterialButton resendBtn = ViewBindings.findChildViewById(rootView, id);
                if (resendBtn == null) {
                    break missingId;
                }

                id = R.id.doneBtn;
                MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
                if (doneBtn == null) {
                    break missingId;
                }

                // The cast assumes the layout root is a RelativeLayout; otherwise
                // ClassCastException is thrown here.
                return new FragmentForgotPasswordBinding((RelativeLayout) rootView, emailAddressEt,
                        errorTv, sendPasswordBtn, resendBtn, doneBtn);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentForgotPasswordBinding$ArrayOutOfBoundsException e) {
            // If that exception type is thrown within the try, bind yields null and inflate passes
            // that null on to its caller.
            return null;
        }
    }
}
