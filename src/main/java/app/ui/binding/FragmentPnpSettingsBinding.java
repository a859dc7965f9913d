/*
 * Wraps fragment_pnp_settings, exposing its single required child of type ObtaRoPptSettingsView as
 * obtaRoView beside the RelativeLayout root. inflate and bind share the same checks, so either
 * path yields a holder whose fields are non-null, or it throws.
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
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.ObtaRoPptSettingsView;

public final class FragmentPnpSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ObtaRoPptSettingsView obtaRoView;

    private FragmentPnpSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull ObtaRoPptSettingsView obtaRoView) {
        this.rootView = rootView;
        this.obtaRoView = obtaRoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPnpSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the next step alone decides whether the root joins
        // parent; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pnp_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPnpSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.obtaRoView;
            // The found view is cast to ObtaRoPptSettingsView on assignment, so a view of another
            // class with this ID throws ClassCastException.
            ObtaRoPptSettingsView obtaRoView = ViewBindings.findChildViewById(rootView, id);
            if (obtaRoView == null) {
                break missingId;
            }

            return new FragmentPnpSettingsBinding((RelativeLayout) rootView, obtaRoView);
        }
        // Reached only when obtaRoView is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
