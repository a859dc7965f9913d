/*
 * Wraps included_layout, which has no named children to bind, so the holder carries only its
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrifen.ezreceipts.R;

public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private IncludedLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires parent to be non-null for the addView below.
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, the only checks are this explicit null test and the
        // RelativeLayout cast. A null root throws with the message rootView instead of yielding a
        // holder with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding((RelativeLayout) rootView);
    }
}
