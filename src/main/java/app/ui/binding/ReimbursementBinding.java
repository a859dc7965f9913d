/*
 * Gives typed access to the button row, two buttons and scrolling body of the reimbursement
 * layout. Its root is a NoSaveRelativeLayout. inflate builds the tree and hands its root to bind.
 * bind finds the four children by ID, returning a binding when all exist or throwing with the
 * missing ID's name. The lookups sit inside a try whose catch returns null for one imported
 * exception type.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentPpReimbursementBinding$ParseException;
import com.elrifen.ezreceipts.ui.view.NoSaveRelativeLayout;

public final class ReimbursementBinding implements ViewBinding {
    /**
     * bind casts the root to NoSaveRelativeLayout, so the layout's root must be that type.
     */
    @NonNull
    private final NoSaveRelativeLayout rootView;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final ScrollView bodyScroll;

    @NonNull
    public final MaterialButton secondButton;

    private ReimbursementBinding(@NonNull NoSaveRelativeLayout rootView,
            @NonNull LinearLayout buttonRow, @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton, @NonNull ScrollView bodyScroll) {
        this.rootView = rootView;
        this.buttonRow = buttonRow;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.bodyScroll = bodyScroll;
    }

    @Override
    @NonNull
    public NoSaveRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns bind's result directly, so it can be null when bind's catch branch is taken.
     */
    public static ReimbursementBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reimbursement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReimbursementBinding bind(@NonNull View rootView) {
        // Only FragmentPpReimbursementBinding$ParseException is caught, and in that case bind
        // returns null rather than a binding.
        try {
            int id;
            missingId: {
                // Lookup order is button_row, first_button, second_button, body_scroll. id always
                // holds the ID being tried, so a break leaves it naming the missing view.
                id =R.id.button_row;
                LinearLayout buttonRow= ViewBindings.findChildViewById(rootView,id);
                if (buttonRow == null) {
                    break missingId;
                }

                id =R.id.first_button;
                MaterialButton firstButton= ViewBindings.findChildViewById(rootView,id);
                if (firstButton == null) {
                    break missingId;
                }

                id =R.id.second_button;
                MaterialButton secondButton= ViewBindings.findChildViewById(rootView,id);
                if (secondButton == null) {
                    break missingId;
                }

                id =R.id.body_scroll;
                ScrollView bodyScroll= ViewBindings.findChildViewById(rootView,id);
                if (bodyScroll != null) {
                    // Reached only when all four views are present; a root of another type fails
                    // the cast with ClassCastException.
                    return new ReimbursementBinding((NoSaveRelativeLayout) rootView, buttonRow,
                        firstButton, secondButton, bodyScroll);
                }
            }
            Resources res = rootView.getResources();
            // Integer.parseInt("0") is 0, so the message always uses getResourceName(id). A
            // missing body gives a name ending in id/body_scroll.
            String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } catch (FragmentPpReimbursementBinding$ParseException e) {
            return null;
        }
    }
}
