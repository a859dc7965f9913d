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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentBarcodeCopyrightNoticesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    private FragmentBarcodeCopyrightNoticesBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchMaterial toggleSwitch, @NonNull MaterialButton actionButton, @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.toggleSwitch = toggleSwitch;
        this.actionButton = actionButton;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeCopyrightNoticesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params without attaching the
        // view; the explicit addView then does the attaching, so attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.FRAGMENT_BARCODE_COPYRIGHT_NOTICES, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBarcodeCopyrightNoticesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the missing
        // view's id. Views are checked in the order toggleSwitch, actionButton, dividerTop,
        // dividerBottom, so if two are missing only the first one is reported.
        missingId: {
            id = R.id.toggleSwitch;
            SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the bound view is not a
            // RelativeLayout.
            return new FragmentBarcodeCopyrightNoticesBinding((RelativeLayout) rootView,
                    toggleSwitch, actionButton, dividerTop, dividerBottom);
        }
        // getResourceName gives the full "package:type/name" form, so the message shows which
        // layout id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
