/*
 * Binds a RelativeLayout root holding two required buttons, one to start ID verification and one
 * to log out, to typed final fields. inflate loads the layout and hands its root to bind. bind
 * resolves both buttons and constructs the instance, or throws naming the first button it could
 * not find.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentIdVerificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton useIdVerificationBtn;

    @NonNull
    public final MaterialButton logoutBtn;

    private FragmentIdVerificationBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton useIdVerificationBtn, @NonNull MaterialButton logoutBtn) {
        this.rootView = rootView;
        this.useIdVerificationBtn = useIdVerificationBtn;
        this.logoutBtn = logoutBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIdVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToParent false lets parent supply layout params. The
        // explicit addView below is the only attach, and it needs parent non-null.
        View root = inflater.inflate(R.layout.fragmentIdVerification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdVerificationBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for reporting: with both buttons absent, id still holds
        // R.id.useIdVerificationBtn when the break fires, so only that name appears.
        missingId: {
            id = R.id.useIdVerificationBtn;
            MaterialButton useIdVerificationBtn = ViewBindings.findChildViewById(rootView, id);
            if (useIdVerificationBtn == null) {
                break missingId;
            }

            id = R.id.logoutBtn;
            MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            return new FragmentIdVerificationBinding((RelativeLayout) rootView,
                    useIdVerificationBtn, logoutBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
