/*
 * Binds a RelativeLayout root holding a RecyclerView and an action button to typed final fields.
 * inflate loads the layout and forwards the root to bind. bind finds the RecyclerView first and
 * the button second and passes both to the private constructor; it throws a NullPointerException
 * naming the first absent child instead of returning a partial binding.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentPickAndProcessParticipatingHealthPlansBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton actionButton;

    private FragmentPickAndProcessParticipatingHealthPlansBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickAndProcessParticipatingHealthPlansBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only to create matching layout params; attachToParent
        // true adds the root manually and requires a non-null parent.
        View root = inflater.inflate(R.layout.participatingHealthPlansLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickAndProcessParticipatingHealthPlansBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor call, and id then names the
        // child that failed, for example R.id.actionButton if only the RecyclerView was present.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentPickAndProcessParticipatingHealthPlansBinding((RelativeLayout) rootView,
                    recyclerView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
