/*
 * Gives the add-receipts layout's RelativeLayout root and six of its children as fields: the
 * banner with its dismiss button, the empty and note texts, and the add and save-draft buttons.
 * inflate creates the tree and passes it to bind, which finds the six ids one after another; a
 * holder exists only when every one is present, so its fields are never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddReceiptsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout claimsAiBanner;

    @NonNull
    public final MaterialButton claimsAiDismissButton;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialButton addReceiptsButton;

    @NonNull
    public final MaterialButton saveDraftButton;

    private FragmentAddReceiptsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout claimsAiBanner,
            @NonNull MaterialButton claimsAiDismissButton, @NonNull MaterialTextView emptyText,
            @NonNull MaterialTextView noteText, @NonNull MaterialButton addReceiptsButton,
            @NonNull MaterialButton saveDraftButton) {
        this.rootView = rootView;
        this.claimsAiBanner = claimsAiBanner;
        this.claimsAiDismissButton = claimsAiDismissButton;
        this.emptyText = emptyText;
        this.noteText = noteText;
        this.addReceiptsButton = addReceiptsButton;
        this.saveDraftButton = saveDraftButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddReceiptsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root rather than parent; with
        // attachToParent true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_receipts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddReceiptsBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id set to that view's id, and the search stops there:
        // if emptyText and saveDraftButton are both missing, the message names emptyText alone.
        missingId: {
            id = R.id.claimsAiBanner;
            // The lookup starts from the root's children, so an id set on the root itself is not
            // found here.
            LinearLayout claimsAiBanner = ViewBindings.findChildViewById(rootView, id);
            if (claimsAiBanner == null) {
                break missingId;
            }

            id = R.id.claimsAiDismissButton;
            MaterialButton claimsAiDismissButton = ViewBindings.findChildViewById(rootView, id);
            if (claimsAiDismissButton == null) {
                break missingId;
            }

            id = R.id.emptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.noteText;
            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.addReceiptsButton;
            MaterialButton addReceiptsButton = ViewBindings.findChildViewById(rootView, id);
            if (addReceiptsButton == null) {
                break missingId;
            }

            id = R.id.saveDraftButton;
            MaterialButton saveDraftButton = ViewBindings.findChildViewById(rootView, id);
            if (saveDraftButton == null) {
                break missingId;
            }

            // The six views reach the constructor in field order; the root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentAddReceiptsBinding((RelativeLayout) rootView, claimsAiBanner,
                    claimsAiDismissButton, emptyText, noteText, addReceiptsButton, saveDraftButton);
        }
        // getResourceName gives the package:type/name form of the id, so the message names the
        // view as the layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
