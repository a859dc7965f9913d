/*
 * View binding for the fragment_base layout. inflate builds the view tree and hands it to bind,
 * which finds the header and content views by id and keeps them, with the root, in one object.
 * Callers either inflate a new tree or bind a view they already have; both end in the same bind
 * checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

public final class FragmentBaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HeaderLinearLayout headerLayout;

    @NonNull
    public final FrameLayout contentContainer;

    private FragmentBaseBinding(@NonNull RelativeLayout rootView,
            @NonNull HeaderLinearLayout headerLayout, @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view itself, so parent serves only for layout
        // params unless attachToParent is true, and then parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to one shared error path, with id still
        // holding the id of the view that was not found.
        missingId: {
            id = R.id.header_layout;
            HeaderLinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root throws
            // ClassCastException.
            return new FragmentBaseBinding((RelativeLayout) rootView, headerLayout, contentContainer);
        }
        // Turns the missing id into its resource name for the message, so a layout without
        // content_container fails with that name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
