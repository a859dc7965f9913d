/*
 * Binds the fragment_pick_and_process_auto layout into a holder with eight required children under
 * a RelativeLayout root: two LinearLayout containers, four MaterialTextViews and two
 * MaterialButtons. inflate creates the tree and defers to bind. bind looks up each child in a
 * fixed order and either returns the filled holder or throws a NullPointerException naming the
 * first ID it could not find. The holder keeps no state beyond these references.
 */
package app.ui.binding;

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

public final class FragmentObtaRoAutoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout summaryContainer;

    @NonNull
    public final MaterialTextView summaryText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final LinearLayout messageContainer;

    @NonNull
    public final MaterialTextView messageTitleText;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton cancelButton;

    private FragmentObtaRoAutoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout summaryContainer, @NonNull MaterialTextView summaryText,
            @NonNull MaterialTextView detailText, @NonNull LinearLayout messageContainer,
            @NonNull MaterialTextView messageTitleText, @NonNull MaterialTextView messageText,
            @NonNull MaterialButton nextButton, @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.summaryContainer = summaryContainer;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.messageContainer = messageContainer;
        this.messageTitleText = messageTitleText;
        this.messageText = messageText;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObtaRoAutoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout resource here is fragment_pick_and_process_auto, and bind expects every ID
        // below to exist in it. Passing parent with attach set to false gives the root
        // parent-based layout params while leaving attachment to the explicit addView.
        View root = inflater.inflate(R.layout.fragment_pick_and_process_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObtaRoAutoBinding bind(@NonNull View rootView) {
        int id;
        // There are eight lookups, each gated on the one before. For example, if summaryText and
        // cancelButton were both absent, the block breaks at the second lookup with id equal to
        // R.id.summaryText, and cancelButton is never searched.
        missingId: {
            id = R.id.summaryContainer;
            LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryContainer == null) {
                break missingId;
            }

            id = R.id.summaryText;
            MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.detailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // messageContainer is searched from rootView like every other ID, not inside
            // summaryContainer's subtree.
            id = R.id.messageContainer;
            LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.messageTitleText;
            MaterialTextView messageTitleText = ViewBindings.findChildViewById(rootView, id);
            if (messageTitleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Each lookup's result is inferred as the declared type. A view with this ID but a
            // different class fails with ClassCastException on assignment rather than reaching the
            // missing-ID path.
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FragmentObtaRoAutoBinding((RelativeLayout) rootView, summaryContainer,
                    summaryText, detailText, messageContainer, messageTitleText, messageText,
                    nextButton, cancelButton);
        }
        // getResourceName gives the full package:id/name string, so the message identifies the
        // exact resource that broke the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
