/*
 * Binds the statements_header layout: inflate builds the view tree and passes it to bind, which
 * finds the two text views by id and keeps them with the root. bind casts the root to
 * LinearLayout. A missing child ends in a NullPointerException that names its resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.textview.MaterialTextView;

public final class StatementsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView filterLabel;

    @NonNull
    public final MaterialTextView filterDescription;

    private StatementsHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView filterLabel, @NonNull MaterialTextView filterDescription) {
        this.rootView = rootView;
        this.filterLabel = filterLabel;
        this.filterDescription = filterDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatementsHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and adds the root itself, so the returned root is the
        // inflated view and not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.statements_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so a break reports the first missing view. If
        // filterLabel is absent, filterDescription is never searched.
        missingId: {
            id = R.id.filterLabel;
            MaterialTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
            if (filterLabel == null) {
                break missingId;
            }

            id = R.id.filterDescription;
            MaterialTextView filterDescription = ViewBindings.findChildViewById(rootView, id);
            if (filterDescription == null) {
                break missingId;
            }

            return new StatementsHeaderBinding((LinearLayout) rootView, filterLabel,
                    filterDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
