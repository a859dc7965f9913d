/*
 * View binding for the fragmentOnlineAccess layout: a RelativeLayout root with a description text
 * and a switch. inflate creates the tree and passes it to bind. bind resolves both children by id
 * in that order and returns a binding only if both are found; if one is absent, it raises
 * NullPointerException with that view's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentOnlineAccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView onlineAccessDescription;

    @NonNull
    public final SwitchMaterial onlineAccessSwitch;

    private FragmentOnlineAccessBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView onlineAccessDescription,
            @NonNull SwitchMaterial onlineAccessSwitch) {
        this.rootView = rootView;
        this.onlineAccessDescription = onlineAccessDescription;
        this.onlineAccessSwitch = onlineAccessSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineAccessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout root that bind expects.
        // When attachToParent is true the root is added afterwards, so parent must not be null
        // then.
        View root = inflater.inflate(R.layout.fragmentOnlineAccess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineAccessBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the constructor and
        // reaches the throw with id still set to the view that was not found.
        missingId: {
            id = R.id.onlineAccessDescription;
            MaterialTextView onlineAccessDescription = ViewBindings.findChildViewById(rootView, id);
            if (onlineAccessDescription == null) {
                break missingId;
            }

            id = R.id.onlineAccessSwitch;
            SwitchMaterial onlineAccessSwitch = ViewBindings.findChildViewById(rootView, id);
            if (onlineAccessSwitch == null) {
                break missingId;
            }

            return new FragmentOnlineAccessBinding((RelativeLayout) rootView,
                    onlineAccessDescription, onlineAccessSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
