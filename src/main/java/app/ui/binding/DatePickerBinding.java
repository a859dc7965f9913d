/*
 * Gives typed access to the date picker, done button, scroll view and footer text of the
 * date_picker layout. inflate creates the tree and passes its root to bind. bind looks up the four
 * children in a fixed order and stops at the first one missing. A binding is built only when all
 * four are present; otherwise it throws with that view's resource name.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;

public final class DatePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialTextView footerText;

    private DatePickerBinding(@NonNull RelativeLayout rootView, @NonNull DatePicker datePicker,
            @NonNull MaterialButton doneButton, @NonNull ScrollView scrollView,
            @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.doneButton = doneButton;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters here. Attaching happens below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. The checks run date_picker, action_button, scroll_view
        // and info_text, so the exception reports the earliest missing ID in that order.
        int id;
        missingId: {
            id =R.id.date_picker;
            DatePicker datePicker= ViewBindings.findChildViewById(rootView,id);
            if (datePicker == null) {
                break missingId;
            }

            // Field names differ from the IDs: doneButton comes from R.id.action_button, and
            // footerText below comes from R.id.info_text. An error message therefore shows those
            // IDs, not the field names.
            id =R.id.action_button;
            MaterialButton doneButton= ViewBindings.findChildViewById(rootView,id);
            if (doneButton == null) {
                break missingId;
            }

            id =R.id.scroll_view;
            ScrollView scrollView= ViewBindings.findChildViewById(rootView,id);
            if (scrollView == null) {
                break missingId;
            }

            id =R.id.info_text;
            MaterialTextView footerText= ViewBindings.findChildViewById(rootView,id);
            if (footerText != null) {
                // Reached only when all four lookups are non-null; the root must be a
                // RelativeLayout for the cast to succeed.
                return new DatePickerBinding((RelativeLayout) rootView, datePicker, doneButton,
                    scrollView, footerText);
            }
        }
        Resources res = rootView.getResources();
        // Integer.parseInt("0") evaluates to 0, so the name is always taken from
        // getResourceName(id).
        String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
