/*
 * Gives typed access to the submit button, input field, input layout and two text views of the
 * text_input_form layout. inflate creates the tree and hands its root to bind. bind looks up the
 * five children by ID in order. It returns a binding when all are present, or throws an exception
 * naming the first missing ID.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;

public final class TextInputFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialButton submitButton;

    private TextInputFormBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputField,
            @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView hintText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters; attachment happens below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.text_input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the ID of the first view not
        // found.
        int id;
        missingId: {
            // submitButton comes from R.id.action_button, labelText from R.id.info_text and
            // hintText from R.id.secondary_text. Messages show these IDs, not the field names.
            id =R.id.action_button;
            MaterialButton submitButton= ViewBindings.findChildViewById(rootView,id);
            if (submitButton == null) {
                break missingId;
            }

            id =R.id.input_field;
            TextInputEditText inputField= ViewBindings.findChildViewById(rootView,id);
            if (inputField == null) {
                break missingId;
            }

            // inputField is looked up before inputLayout; if both are missing, the exception names
            // input_field.
            id =R.id.input_layout;
            TextInputLayout inputLayout= ViewBindings.findChildViewById(rootView,id);
            if (inputLayout == null) {
                break missingId;
            }

            id =R.id.info_text;
            MaterialTextView labelText= ViewBindings.findChildViewById(rootView,id);
            if (labelText == null) {
                break missingId;
            }

            id =R.id.secondary_text;
            MaterialTextView hintText= ViewBindings.findChildViewById(rootView,id);
            if (hintText != null) {
                // Reached only when all five views are found; the root must be a RelativeLayout
                // for the cast.
                return new TextInputFormBinding((RelativeLayout) rootView, submitButton, inputField,
                    inputLayout, labelText, hintText);
            }
        }
        Resources res = rootView.getResources();
        // Integer.parseInt("0") evaluates to 0, so getResourceName(id) always provides the name,
        // for example one ending in id/secondary_text.
        String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
