/*
 * Binds the contact-us layout: a RelativeLayout root holding two rows, chat and phone, each
 * wrapped in its own ContactUsRowBinding. inflate builds the view tree and hands its root to bind.
 * bind looks up both rows by id and binds each one at once, throwing with the resource name of the
 * first row it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

public final class ContactUsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ContactUsRowBinding chatBtn;

    @NonNull
    public final ContactUsRowBinding phoneBtn;

    private ContactUsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ContactUsRowBinding chatBtn, @NonNull ContactUsRowBinding phoneBtn) {
        this.rootView = rootView;
        this.chatBtn = chatBtn;
        this.phoneBtn = phoneBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so bind always gets the
        // inflated root rather than the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.contact_us_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactUsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found; a
        // missing phoneBtn, for example, breaks with id set to R.id.phoneBtn.
        missingId: {
            id = R.id.chatBtn;
            View chatBtn = ViewBindings.findChildViewById(rootView, id);
            if (chatBtn == null) {
                break missingId;
            }
            // The row is bound before the phone row is looked up, so a chat row lacking its icon
            // or texts throws from ContactUsRowBinding first.
            ContactUsRowBinding binding_chatBtn = ContactUsRowBinding.bind(chatBtn);

            id = R.id.phoneBtn;
            View phoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (phoneBtn == null) {
                break missingId;
            }
            ContactUsRowBinding binding_phoneBtn = ContactUsRowBinding.bind(phoneBtn);

            // The root must be a RelativeLayout; any other type throws ClassCastException here
            // instead of the missing-view error.
            return new ContactUsLayoutBinding((RelativeLayout) rootView, binding_chatBtn,
                    binding_phoneBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
