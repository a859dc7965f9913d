/*
 * Binds the email verification layout to final fields: a message text and open-email, continue and
 * cancel buttons under a RelativeLayout root. inflate creates the tree from
 * R.layout.fragment_email_verification and calls bind, which looks up the four views in order.
 * bind wraps its lookups in a try that catches FragmentEmailVerificationBinding$Exception.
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
import com.elrifen.ezreceipts.databinding.FragmentEmailVerificationBinding$Exception;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEmailVerificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView messageTv;

    @NonNull
    public final MaterialButton openEmailBtn;

    @NonNull
    public final MaterialButton continueBtn;

    @NonNull
    public final MaterialButton cancelBtn;

    /**
     * Private; bind is the only source of instances and passes only views it found.
     */
    private FragmentEmailVerificationBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView messageTv, @NonNull MaterialButton openEmailBtn,
            @NonNull MaterialButton continueBtn, @NonNull MaterialButton cancelBtn) {
        this.rootView = rootView;
        this.messageTv = messageTv;
        this.openEmailBtn = openEmailBtn;
        this.continueBtn = continueBtn;
        this.cancelBtn = cancelBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind receives the layout's own root. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
        try {
            int id;
            // Each ID is stored before its lookup, so a break leaves id on the first view that
            // came back null and the message names that view.
            missingId: {
                id = R.id.messageTv;
                MaterialTextView messageTv = ViewBindings.findChildViewById(rootView, id);
                if (messageTv == null) {
                    break missingId;
                }

                id = R.id.openEmailBtn;
                MaterialButton openEmailBtn = ViewBindings.findChildViewById(rootView, id);
                if (openEmailBtn == null) {
                    break missingId;
                }

                id = R.id.continueBtn;
                MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
                if (continueBtn == null) {
                    break missingId;
                }

                id = R.id.cancelBtn;
                MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
                if (cancelBtn == null) {
                    break missingId;
                }

                return new FragmentEmailVerificationBinding((RelativeLayout) rootView, messageTv,
                        openEmailBtn, continueBtn, cancelBtn);
            }
            // Reached only by a break, with id holding the missing view's ID.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentEmailVerificationBinding$Exception e) {
            // When the caught exception type is thrown inside the try, bind returns null instead
            // of a binding, so inflate then returns null too.
            return null;
        }
    }
}
