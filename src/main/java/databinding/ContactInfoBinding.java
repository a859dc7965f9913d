/*
 * Binds the contact-info layout: a LinearLayout root holding the contact input view and the bubble
 * text. bind checks the input view first and then the text, so when both are missing only the
 * input view's id is reported.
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
import android.widget.TextView;
import com.elrifen.ezreceipts.a_framework.ui.view.contact_info.ContactInfoInputView;

public final class ContactInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactInfoInputView contactInfoInputView;

    @NonNull
    public final TextView contactInfoBubbleText;

    private ContactInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ContactInfoInputView contactInfoInputView, @NonNull TextView contactInfoBubbleText) {
        this.rootView = rootView;
        this.contactInfoInputView = contactInfoInputView;
        this.contactInfoBubbleText = contactInfoBubbleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_info, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it; bind
        // receives the layout's own root either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contactInfoInputView;
            // The lookup searches only below the root; a match of a class other than
            // ContactInfoInputView throws ClassCastException at this assignment.
            ContactInfoInputView contactInfoInputView = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoInputView == null) {
                break missingId;
            }

            id = R.id.contactInfoBubbleText;
            TextView contactInfoBubbleText = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoBubbleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ContactInfoBinding((LinearLayout) rootView, contactInfoInputView, contactInfoBubbleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
