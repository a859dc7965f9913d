/*
 * Binds a RelativeLayout root that holds a selected-claims view and a RecyclerView to typed final
 * fields. Callers use inflate to create the layout or bind to wrap an existing one. bind checks
 * both children in turn and only then calls the private constructor, so neither field is null on a
 * returned instance. A missing child ends in a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.SelectedClaimsView;

public final class FragmentPickAProcessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SelectedClaimsView selectedClaimsView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentPickAProcessBinding(@NonNull RelativeLayout rootView,
            @NonNull SelectedClaimsView selectedClaimsView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.selectedClaimsView = selectedClaimsView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickAProcessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching so the layout params match parent; attaching
        // is done manually below when requested.
        View root = inflater.inflate(R.layout.pickAProcessLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickAProcessBinding bind(@NonNull View rootView) {
        int id;
        // id follows each lookup; if selectedClaimsView is found but recyclerView is not, the
        // break leaves R.id.recyclerView for the message.
        missingId: {
            id = R.id.selectedClaimsView;
            SelectedClaimsView selectedClaimsView = ViewBindings.findChildViewById(rootView, id);
            if (selectedClaimsView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentPickAProcessBinding((RelativeLayout) rootView, selectedClaimsView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
