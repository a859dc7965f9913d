/*
 * Binds fragmentObtaRoNotCovered into a holder with a title MaterialTextView, a RecyclerView named
 * list and three MaterialButtons under a RelativeLayout root. inflate creates the tree and hands
 * it to bind. bind checks the five children in field order and returns the holder only when all
 * are present; otherwise it throws a NullPointerException naming the first absent ID.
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
import com.google.android.material.textview.MaterialTextView;

public final class ObtaRoNotCoveredBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialButton claimsActionButton;

    @NonNull
    public final MaterialButton policiesActionButton;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Private; only bind creates instances, after confirming every argument is non-null.
     */
    private ObtaRoNotCoveredBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView title, @NonNull RecyclerView list,
            @NonNull MaterialButton claimsActionButton,
            @NonNull MaterialButton policiesActionButton, @NonNull MaterialButton continueButton) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
        this.claimsActionButton = claimsActionButton;
        this.policiesActionButton = policiesActionButton;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ObtaRoNotCoveredBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached here, so the root gets parent-based layout params while attachment is left
        // to the flag; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragmentObtaRoNotCovered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ObtaRoNotCoveredBinding bind(@NonNull View rootView) {
        int id;
        // Each of the five checks runs only after the previous one succeeded. With
        // claimsActionButton and continueButton both missing, id is R.id.claimsActionButton at the
        // break.
        missingId: {
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.list;
            // Assignment casts the found view to RecyclerView. A view of another class with this
            // ID throws ClassCastException instead of reaching the missing-ID path.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.claimsActionButton;
            MaterialButton claimsActionButton = ViewBindings.findChildViewById(rootView, id);
            if (claimsActionButton == null) {
                break missingId;
            }

            id = R.id.policiesActionButton;
            MaterialButton policiesActionButton = ViewBindings.findChildViewById(rootView, id);
            if (policiesActionButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ObtaRoNotCoveredBinding((RelativeLayout) rootView, title, list,
                    claimsActionButton, policiesActionButton, continueButton);
        }
        // Reached only through a break; getResourceName resolves the failing id to package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
