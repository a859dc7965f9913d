/*
 * Binds the fragment_pnp_select_unverified layout: a RelativeLayout root with a continue
 * MaterialButton and a RecyclerView. inflate inflates without attaching, adds the root to parent
 * when asked, then hands it to bind. bind finds the button first and the list second, and throws
 * naming the first one absent, so a returned binding always holds both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPnpSelectUnverifiedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * bind only finds this list; a layout manager and adapter still have to be set on it before
     * any items show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentPnpSelectUnverifiedBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton continueButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPnpSelectUnverifiedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; adding happens afterwards, and only when
        // attachToParent is true, so parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_pnp_select_unverified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPnpSelectUnverifiedBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break reports the view that was missing; if both are
        // absent, continueButton is named because it is checked first.
        missingId: {
            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; another type throws ClassCastException here
            // rather than the missing-view error.
            return new FragmentPnpSelectUnverifiedBinding((RelativeLayout) rootView, continueButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
