/*
 * Binds the add-receipts layout, whose RelativeLayout root is the only view exposed. inflate
 * builds and optionally attaches the tree, then bind wraps the root. With no child views to look
 * up, bind fails only on a null root or a root of another type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrifen.ezreceipts.R;

public final class FragmentAddReceiptsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentAddReceiptsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddReceiptsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_receipts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddReceiptsBinding bind(@NonNull View rootView) {
        // A null root would pass the cast unchanged and yield a binding with a null root; this
        // check throws a NullPointerException naming rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentAddReceiptsBinding((RelativeLayout) rootView);
    }
}
