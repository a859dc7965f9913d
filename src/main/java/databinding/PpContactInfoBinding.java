/*
 * Binds a RelativeLayout root holding a content LinearLayout, an included contact-info section,
 * and save and discard buttons. inflate loads the layout and passes the root to bind, which finds
 * each child in order. The included section is exposed as its own ContactInfoBinding rather than
 * as a plain view, so its inner views are reached through contactInfo. All four children must be
 * present, or bind throws a NullPointerException naming the first missing one.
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

public final class PpContactInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ContactInfoBinding contactInfo;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton discardButton;

    private PpContactInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentContainer, @NonNull ContactInfoBinding contactInfo,
            @NonNull MaterialButton saveButton, @NonNull MaterialButton discardButton) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.contactInfo = contactInfo;
        this.saveButton = saveButton;
        this.discardButton = discardButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PpContactInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching; the manual addView below attaches only when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.pp_contact_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PpContactInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.contactInfo;
            // The included section is found as a plain View first, so its absence is reported by
            // id like any other child; only then is it wrapped.
            View contactInfoView = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoView == null) {
                break missingId;
            }
            // The nested bind runs before saveButton and discardButton are looked up, so anything
            // it throws surfaces before those checks happen.
            ContactInfoBinding contactInfo = ContactInfoBinding.bind(contactInfoView);

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.discardButton;
            MaterialButton discardButton = ViewBindings.findChildViewById(rootView, id);
            if (discardButton == null) {
                break missingId;
            }

            return new PpContactInfoBinding((RelativeLayout) rootView, contentContainer,
                    contactInfo, saveButton, discardButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
