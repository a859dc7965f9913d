/*
 * Binds a RelativeLayout root holding a content LinearLayout and two buttons, one to save changes
 * and one to discard them, to typed final fields. inflate loads the layout and passes the root to
 * bind, which resolves the three children in order and constructs the instance. A missing child
 * ends in a NullPointerException whose message carries that child's resource name, built from
 * whichever id was being looked up when the labelled block was left.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentPpReimbursementBinding$ParseException;
import com.google.android.material.button.MaterialButton;

public final class FragmentPpReimbursementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton btnSaveChanges;

    @NonNull
    public final MaterialButton btnDiscardChanges;

    private FragmentPpReimbursementBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull MaterialButton btnSaveChanges,
            @NonNull MaterialButton btnDiscardChanges) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.btnSaveChanges = btnSaveChanges;
        this.btnDiscardChanges = btnDiscardChanges;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPpReimbursementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching so the root gets layout params suited to
        // parent. The add below runs only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragmentPpReimbursement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPpReimbursementBinding bind(@NonNull View rootView) {
        try {
            int id;
            missingId: {
                // The content container is looked up first, so a layout missing both it and a
                // button reports the container. With only btnDiscardChanges absent, id is
                // R.id.btnDiscardChanges.
                id = R.id.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout == null) {
                    break missingId;
                }

                id = R.id.btnSaveChanges;
                MaterialButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
                if (btnSaveChanges == null) {
                    break missingId;
                }

                id = R.id.btnDiscardChanges;
                MaterialButton btnDiscardChanges = ViewBindings.findChildViewById(rootView, id);
                if (btnDiscardChanges == null) {
                    break missingId;
                }

                // The cast requires a RelativeLayout root; other root types throw
                // ClassCastException.
                return new FragmentPpReimbursementBinding((RelativeLayout) rootView, contentLayout,
                        btnSaveChanges, btnDiscardChanges);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentPpReimbursementBinding$ParseException e) {
            return null;
        }
    }
}
