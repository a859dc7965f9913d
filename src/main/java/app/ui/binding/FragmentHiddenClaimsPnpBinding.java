/*
 * Wraps the hiddenClaimsLayout view tree in a holder that exposes its RecyclerView and its bottom
 * LinearLayout as final fields beside the RelativeLayout root. inflate builds the tree and hands
 * it to bind. bind finds each required child by ID and either returns the holder or throws, naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

public final class FragmentHiddenClaimsPnpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout bottomBar;

    private FragmentHiddenClaimsPnpBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHiddenClaimsPnpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater build layout params from
        // parent without adding the view. Attachment is done explicitly below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.hiddenClaimsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHiddenClaimsPnpBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the ID that was not found.
        // If both views are missing, only recyclerView is reported because it is checked first.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new FragmentHiddenClaimsPnpBinding((RelativeLayout) rootView, recyclerView,
                    bottomBar);
        }
        // getResourceName turns the numeric ID into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
