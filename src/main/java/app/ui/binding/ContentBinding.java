/*
 * Binds the content layout's two text views, searchQueryText and sortOrderText, under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which looks up the two ids
 * in that order and throws, naming the first one absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class ContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView searchQueryText;

    @NonNull
    public final MaterialTextView sortOrderText;

    private ContentBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView searchQueryText, @NonNull MaterialTextView sortOrderText) {
        this.rootView = rootView;
        this.searchQueryText = searchQueryText;
        this.sortOrderText = sortOrderText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attach left false, the inflater returns the layout's root rather than parent, which
        // is what bind must receive; passing true would hand bind the parent.
        View root = inflater.inflate(R.layout.content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the error path after the block knows which one
            // failed; if both views are missing, only searchQueryText is reported.
            id = R.id.searchQueryText;
            MaterialTextView searchQueryText = ViewBindings.findChildViewById(rootView, id);
            if (searchQueryText == null) {
                break missingId;
            }

            id = R.id.sortOrderText;
            MaterialTextView sortOrderText = ViewBindings.findChildViewById(rootView, id);
            if (sortOrderText == null) {
                break missingId;
            }

            return new ContentBinding((RelativeLayout) rootView, searchQueryText, sortOrderText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
